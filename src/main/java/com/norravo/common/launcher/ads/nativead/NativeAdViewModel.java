package com.norravo.common.launcher.ads.nativead;

import androidx.lifecycle.E_2;
import androidx.lifecycle.G_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.h0_2;

import com.google.android.gms.ads.nativead.NativeAd;

import app.layout.NativeAdConfig;
import util.Preconditions;

/**
 * Holds the loader, the config and three observed values: the current ad, the display state and
 * visibility.
 */
public final class NativeAdViewModel extends h0_2 {
    public final NativeAdLoader model;
    public final NativeAdConfig config;
    public final G_2 adData;
    public final G_2 stateData;
    public final G_2 visibilityData;

    public NativeAdViewModel(NativeAdLoader nativeAdLoader, NativeAdConfig nativeAdConfig) {
        Preconditions.checkNotNullParameter(nativeAdLoader, "nativeAdModel");
        Preconditions.checkNotNullParameter(nativeAdConfig, "config");
        this.model = nativeAdLoader;
        this.config = nativeAdConfig;
        this.adData = new G_2();
        this.stateData = new G_2();
        this.visibilityData = new G_2(0);
        // The E_2.k marker means no value has been set, so it is treated as null.
        Object obj = this.stateData.e;
        if (obj == E_2.k) {
            obj = null;
        }
        // The loading-state coroutine starts only when the state is not already LOADING.
        if (obj != NativeAdState.LOADING) {
            Preconditions.launchCoroutine(b0_2.e(this), null, null, new AdLoadingStateCoroutine(this, null), 3);
        }
    }

    /**
     * Destroys the held ad and then clears the value, so observers never keep a destroyed ad.
     */
    @Override
    public final void d() {
        G_2 adLiveData = this.adData;
        Object obj = adLiveData.e;
        if (obj == E_2.k) {
            obj = null;
        }
        NativeAd nativeAd = (NativeAd) obj;
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        adLiveData.h(null);
    }
}
