/*
 * A one-argument Kotlin function, invoked with the clicked View, that performs the main-screen
 * action picked by caseId and then logs a click event under MainActivity's screen name. Case 0
 * opens the policy page in an external viewer, and case 3 shows the rate bottom sheet. The other
 * cases open another screen through a MainScreenNavigationAction, run after an interstitial: case
 * 1 uses MainActivity.showInter, and cases 2, 4, 5 and the default use
 * AdDisplayUtils.showInterThen gated by configInter. Case 1 also records that the customize
 * tooltip was used.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import ads.config.AdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import display.AdDisplayUtils;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import com.bumptech.glide.ActivityUtils;
import com.bumptech.glide.AnalyticsLogger;
import com.calrinia.galnovio.screen.dialog.RateBottomSheet;

public final class MainScreenItemAction extends Lambda implements Function1 {
    /**
     * Fixed at construction; 0 to 5 select a case, and every other value falls to the default,
     * which opens CustomizeActivity.
     */
    public final int caseId;
    public final MainActivity activity;

    public MainScreenItemAction(MainActivity mainActivity, int i) {
        super(1);
        this.caseId = i;
        this.activity = mainActivity;
    }

    public final void onItemClick(View view) {
        switch (this.caseId) {
            case 0: {
                Intrinsics.checkNotNullParameter(view, "it");
                // The reward config is told to skip its next show before the browser opens.
                AdManager.getInstance().getRewardConfig().skipNextShow();
                MainActivity mainActivity = this.activity;
                Intrinsics.checkNotNullParameter(mainActivity, "<this>");
                String site = "https://privacy-policy.example/policy";
                if (!StringsKt.startsWith(site, "http", false)) {
                    site = "https://".concat(site);
                }
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(site));
                // ActivityNotFoundException, raised when no app can handle the VIEW intent,
                // becomes a toast; any other exception is logged. The click event below is logged
                // in every case.
                try {
                    mainActivity.startActivity(intent);
                } catch (ActivityNotFoundException unused) {
                    AnalyticsLogger.showToast(mainActivity, 0, "no app found");
                } catch (Exception e) {
                    AnalyticsLogger.logError(mainActivity, e);
                }
                AnalyticsLogger.logEvent(mainActivity, "click", "btn_term_policies", mainActivity.getScreen());
                break;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity2 = this.activity;
                // The navigation runs inside the interstitial flow, while the event and the
                // preference write below happen at once.
                mainActivity2.showInter(new MainScreenNavigationAction(mainActivity2, 1));
                AnalyticsLogger.logEvent(mainActivity2, "click", "btn_tooltip_require_open_customize_control", mainActivity2.getScreen());
                // Mode 0 is MODE_PRIVATE; apply writes the flag asynchronously.
                SharedPreferences.Editor edit = mainActivity2.getSharedPreferences("sharedpreferences", 0).edit();
                edit.putBoolean("tooltip_open_customize", true);
                edit.apply();
                break;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity3 = this.activity;
                // When configInter is false, the navigation to NightShiftActivity is expected to
                // run without an ad.
                AdDisplayUtils.showInterThen(mainActivity3, mainActivity3.configInter, new MainScreenNavigationAction(mainActivity3, 2));
                AnalyticsLogger.logEvent(mainActivity3, "click", "btn_night_shift", mainActivity3.getScreen());
                break;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity4 = this.activity;
                RateBottomSheet rateBottomSheet = new RateBottomSheet();
                FragmentManager supportFragmentManager = mainActivity4.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                ActivityUtils.showBottomSheet(rateBottomSheet, supportFragmentManager, "");
                AnalyticsLogger.logEvent(mainActivity4, "click", "btn_rate_us", mainActivity4.getScreen());
                break;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity5 = this.activity;
                AdDisplayUtils.showInterThen(mainActivity5, mainActivity5.configInter, new MainScreenNavigationAction(mainActivity5, 3));
                AnalyticsLogger.logEvent(mainActivity5, "click", "btn_language", mainActivity5.getScreen());
                break;
            }
            case 5: {
                Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity6 = this.activity;
                AdDisplayUtils.showInterThen(mainActivity6, mainActivity6.configInter, new MainScreenNavigationAction(mainActivity6, 4));
                AnalyticsLogger.logEvent(mainActivity6, "click", "btn_default_screen_record", mainActivity6.getScreen());
                break;
            }
            default: {
                Intrinsics.checkNotNullParameter(view, "it");
                MainActivity mainActivity7 = this.activity;
                AdDisplayUtils.showInterThen(mainActivity7, mainActivity7.configInter, new MainScreenNavigationAction(mainActivity7, 5));
                AnalyticsLogger.logEvent(mainActivity7, "click", "btn_customize_control_center", mainActivity7.getScreen());
                break;
            }
        }
    }

    @Override
    public final Object invoke(Object arg) {
        // arg must be a View, or the cast throws ClassCastException. The result is always
        // Unit.
        onItemClick((View) arg);
        return Unit.INSTANCE;
    }
}
