/*
 * Language screen built on BaseLanguageActivity. onCreate logs an impression, reads the
 * "config_inter_screen_language_setting" flag into interAdEnabled, shows an interstitial right
 * away when the flag is on, and wires the back icon. When the base class reports a language
 * change, onLanguageChanged passes the same flag to AdDisplayUtils.showInterstitial with an
 * AdCallbackWrapper. Swipe-back only logs and finishes.
 */
package com.calrinia.galnovio.screen.activity;

import android.os.Bundle;

import androidx.appcompat.widget.AppCompatImageView;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import app.datastore.AdCallbackWrapper;
import kotlin.jvm.internal.Intrinsics;
import display.AdDisplayUtils;

import com.lanrivio.base.startpage.language.BaseLanguageActivity;

public final class SettingLanguageActivity extends BaseLanguageActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Read once in onCreate and reused by onLanguageChanged, so a remote-config change after that
     * has no effect on this screen.
     */
    public boolean interAdEnabled;

    @Override
    public final void onBeforeLanguageSetup() {
        // Called by the base class before its language setup; here it only logs the done click.
        com.bumptech.glide.AppUtils.logAction(this, "click", "btn_done", "setting_language_scr");
    }

    @Override
    public final void onLanguageChanged() {
        AdDisplayUtils.showInterstitial(this, this.interAdEnabled, new AdCallbackWrapper(this, 9));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        boolean z;
        super.onCreate(bundle);
        com.bumptech.glide.AppUtils.logImpression(this, "setting_language_scr");
        if ("config_inter_screen_language_setting".length() == 0) {
            z = false;
        } else {
            z = RemoteConfig.getInstance().getBoolean("config_inter_screen_language_setting");
        }
        this.interAdEnabled = z;
        if (z) {
            AdManager.getInstance().getInterstitial().show(null);
        }
        AppCompatImageView appCompatImageView = (AppCompatImageView) getBinding().backScreen;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "backScreen");
        AdDisplayUtils.setupBackButton(appCompatImageView);
        ((AppCompatImageView) getBinding().backScreen).setOnClickListener(new com.applovin.mediation.nativeAds.ScreenClickListener(this, 7));
    }

    @Override
    public final void onHandleOnBackPressed() {
        com.bumptech.glide.AppUtils.logAction(this, "swipe", "swipe_back", "setting_language_scr");
        finish();
    }
}
