/*
 * Builds NativeAdViewModel from a fixed loader and config and ignores the requested class.
 * NativeAdLoader2 hands the factory to ViewModelProvider, which calls create only when no stored
 * view model exists yet.
 */
package com.norravo.common.launcher.ads.nativead;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider.Factory;

import app.layout.NativeAdConfig;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdViewModelFactory implements Factory {
    public final NativeAdLoader model;
    public final NativeAdConfig config;

    public NativeAdViewModelFactory(NativeAdLoader nativeAdLoader, NativeAdConfig nativeAdConfig) {
        Intrinsics.checkNotNullParameter(nativeAdConfig, "config");
        this.model = nativeAdLoader;
        this.config = nativeAdConfig;
    }

    @Override
    public final ViewModel create(Class cls) {
        return new NativeAdViewModel(this.model, this.config);
    }
}
