/*
 * Language screen of the start flow, built on BaseLanguageActivity. onCreate logs an impression,
 * sets up the back icon and stores the "show_native_full_screen" flag in interAdEnabled. On a
 * language change, onLanguageChanged goes straight to StartPageActivity when both start-page
 * natives are disabled. Otherwise it collects the enabled native ads into a NativeAdBatchLoader,
 * shows the loading overlay, tints both system bars and starts the load with an AdLoadCallback.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;

import ads.config.AdLoadCallback;
import ads.config.AdManager;
import ads.config.RemoteConfig;
import androidx.core.graphics.ColorUtils;
import ads.loader.NativeAdBatchLoader;
import kotlin.jvm.internal.Intrinsics;
import display.AdDisplayUtils;
import app.widget.EmptyClickListener;

import com.lanrivio.base.startpage.language.BaseLanguageActivity;

import java.util.ArrayList;

public final class StartLanguageActivity extends BaseLanguageActivity {
    public static final int DEFAULT_FLAG = 0;
    /**
     * Set in onCreate and read in onLanguageChanged to decide whether a "native_full" ad joins the
     * batch.
     */
    public boolean interAdEnabled;

    @Override
    public final String getAdTag() {
        // Uses the given default string when remote config has no value for the key.
        String string = RemoteConfig.getInstance().getString("start_language_banner_id", "ca-app-pub-0000000000000000/0000000000");
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        return string;
    }

    @Override
    public final void onBeforeLanguageSetup() {
        com.bumptech.glide.AppUtils.logAction(this, "click", "btn_done", "start_language_scr");
    }

    @Override
    public final void onLanguageChanged() {
        RemoteConfig remoteConfig = RemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
        // The shortcut needs both flags to be true; if either start-page native is enabled,
        // execution falls through to the batch load.
        if (remoteConfig.getBoolean("disable_start_page_native")) {
            RemoteConfig remoteConfig2 = RemoteConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(remoteConfig2, "getInstance(...)");
            if (remoteConfig2.getBoolean("disable_start_page_native_2")) {
                startActivity(new Intent(this, StartPageActivity.class));
                finish();
                return;
            }
        }
        // The batch holds up to three ads. For example, with only the second start-page native
        // disabled and interAdEnabled true, it holds "start-page" and "native_full".
        ArrayList arrayList = new ArrayList();
        RemoteConfig remoteConfig3 = RemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig3, "getInstance(...)");
        if (!remoteConfig3.getBoolean("disable_start_page_native")) {
            arrayList.add(AdManager.getInstance().createNativeAd("start-page"));
        }
        RemoteConfig remoteConfig4 = RemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfig4, "getInstance(...)");
        if (!remoteConfig4.getBoolean("disable_start_page_native_2")) {
            arrayList.add(AdManager.getInstance().createNativeAd("start-page-second"));
        }
        if (this.interAdEnabled) {
            arrayList.add(AdManager.getInstance().createNativeAd("native_full"));
        }
        NativeAdBatchLoader nativeAdBatchLoader = new NativeAdBatchLoader(arrayList, 5000L);
        FrameLayout frameLayout = (FrameLayout) getBinding().loadingView;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "loadingView");
        // Shown before the load starts; nothing in this method hides it again.
        frameLayout.setVisibility(0);
        Window window = getWindow();
        if (window != null) {
            // compositeColors lays the first colour over the second, and the one result is used
            // for both the status bar and the navigation bar.
            int color = ColorUtils.compositeColors(getColor(2131099862), getColor(2131099709));
            window.setStatusBarColor(color);
            window.setNavigationBarColor(color);
        }
        nativeAdBatchLoader.load(new AdLoadCallback(this, 2));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        com.bumptech.glide.AppUtils.logImpression(this, "start_language_scr");
        AppCompatImageView appCompatImageView = (AppCompatImageView) getBinding().backScreen;
        Intrinsics.checkNotNullExpressionValue(appCompatImageView, "backScreen");
        AdDisplayUtils.setupBackButtonVisible(appCompatImageView);
        ((AppCompatImageView) getBinding().backScreen).setOnClickListener(new EmptyClickListener(1));
        // Set after super.onCreate, and it must be set before any language change, because
        // onLanguageChanged reads it.
        this.interAdEnabled = RemoteConfig.getInstance().getBoolean("show_native_full_screen");
    }
}
