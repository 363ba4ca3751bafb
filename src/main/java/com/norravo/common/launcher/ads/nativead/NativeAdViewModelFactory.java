package com.norravo.common.launcher.ads.nativead;

import androidx.lifecycle.h0_2;
import androidx.lifecycle.k0_2;

import app.layout.NativeAdConfig;
import util.Preconditions;

/**
 * Always builds a NativeAdViewModel with this loader and config, whatever class is requested.
 */
public final class NativeAdViewModelFactory implements k0_2 {
    public final NativeAdLoader model;
    public final NativeAdConfig config;

    public NativeAdViewModelFactory(NativeAdLoader nativeAdLoader, NativeAdConfig nativeAdConfig) {
        // The loader is not checked here; the NativeAdViewModel constructor rejects a null loader.
        Preconditions.checkNotNullParameter(nativeAdConfig, "config");
        this.model = nativeAdLoader;
        this.config = nativeAdConfig;
    }

    @Override
    public final h0_2 c(Class cls) {
        return new NativeAdViewModel(this.model, this.config);
    }
}
