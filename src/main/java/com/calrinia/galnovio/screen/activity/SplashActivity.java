/*
 * Launch screen on BaseSplashActivity that chooses where the user goes next. initView checks and
 * shows the layout, counts splash visits in "splash_page_count" after the first run, and installs
 * a back callback. shouldShowStartPage chooses between the language-and-start-page flow and
 * MainActivity, and both isAdReady and navigateNext depend on it, while setupListeners always goes
 * to the language screen. Each navigation method finishes the splash after starting the next
 * activity.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.config.RemoteConfig;
import app.util.DeviceActions;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;

public final class SplashActivity extends BaseSplashActivity {
    @Override
    public final int getPagerCount() {
        return 2;
    }

    /**
     * The first run, with a run count of 0, always gets the start flow. After that, the remote
     * flag selects one of two rules: an odd visit count, or a run count below the remote maximum.
     */
    @Override
    public final boolean shouldShowStartPage() {
        if (com.bumptech.glide.AppUtils.getAppRunCount(this) == 0) {
            return true;
        }
        // With the flag on, the stored visit count decides: counts 1, 3 and 5 show the start flow,
        // while 2 and 4 do not.
        if (RemoteConfig.getInstance().getBoolean("show_start_page_3_5_7")) {
            if (com.bumptech.glide.AppUtils.getPrefs(this).getInt("splash_page_count", 0) % 2 == 1) {
                return true;
            }
            return false;
        } else if (com.bumptech.glide.AppUtils.getAppRunCount(this) < Math.max(RemoteConfig.getInstance().getLong(1L, "max_start_page_count"), 1L)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * The start flow (language, then start pages) preloads its natives during the splash; the
     * splash ad is shown only on the way to main.
     */
    @Override
    public final boolean isAdReady() {
        return shouldShowStartPage();
    }

    /**
     * Goes to the language screen without condition, unlike navigateNext, which first asks
     * shouldShowStartPage.
     */
    @Override
    public final void setupListeners() {
        goToLanguage();
    }

    @Override
    public final void navigateNext() {
        if (shouldShowStartPage()) {
            goToLanguage();
        } else {
            goToMain();
        }
    }

    @Override
    public final void initView() {
        getWindow().setFlags(512, 512);
        com.bumptech.glide.AppUtils.enableEdgeToEdge(this);
        View inflate = getLayoutInflater().inflate(2131558441, null, false);
        // Every required view of the layout must be present before it is shown.
        int i = 2131361971;
        if ((AppCompatTextView) DeviceActions.findViewByIdRecursive(2131361971, inflate) != null) {
            i = 2131362023;
            if ((AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362023, inflate) != null) {
                i = 2131362327;
                if ((AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362327, inflate) != null) {
                    i = 2131362767;
                    if ((ProgressBar) DeviceActions.findViewByIdRecursive(2131362767, inflate) != null) {
                        ConstraintLayout root = (ConstraintLayout) inflate;
                        // This last check runs after root is cast, and i moves to its ID only when
                        // the lookup fails, so the exception still names the missing view.
                        if ((AppCompatTextView) DeviceActions.findViewByIdRecursive(2131362990, inflate) != null) {
                            setContentView(root);
                            com.bumptech.glide.AppUtils.logImpression(this, "splash_scr");
                            // The first run is not counted, so the count feeds only the odd/even
                            // test in shouldShowStartPage.
                            if (com.bumptech.glide.AppUtils.getAppRunCount(this) > 0) {
                                int count = com.bumptech.glide.AppUtils.getPrefs(this).getInt("splash_page_count", 0) + 1;
                                SharedPreferences.Editor edit = com.bumptech.glide.AppUtils.getPrefs(this).edit();
                                edit.putInt("splash_page_count", count);
                                edit.apply();
                            }
                            // Registered with this activity as its lifecycle owner, so the
                            // callback is removed when the activity is destroyed.
                            getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(true));
                            return;
                        }
                        i = 2131362990;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    @Override
    public final void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    @Override
    public final void goToLanguage() {
        Intent intent = new Intent(this, StartLanguageActivity.class);
        intent.putExtra("LANGUAGE_START_PAGE", true);
        startActivity(intent);
        finish();
    }
}
