/*
 * Routes one LiveData value to a NativeAdHelper, with kind choosing the action. Kind 0 applies a
 * new NativeAdConfig and recolours an ad view that is already shown, kind 1 binds a NativeAd, and
 * any other kind applies a NativeAdState. NativeAdLoader2 creates one instance for each of kinds
 * 0, 1 and 2 and wraps each in a NativeAdObserver.
 */
package com.norravo.common.launcher.ads.nativead;

import android.util.Log;
import android.view.View;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;

import app.layout.NativeAdConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdDispatcher extends Lambda implements Function1 {
    public final int kind;
    public final NativeAdHelper holder;

    public NativeAdDispatcher(NativeAdHelper nativeAdHolder, int i) {
        super(1);
        this.kind = i;
        this.holder = nativeAdHolder;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        int i = this.kind;
        NativeAdHelper nativeAdHolder = this.holder;
        switch (i) {
            case 0:
                NativeAdConfig nativeAdConfig = (NativeAdConfig) obj;
                // Null values and the identical config instance are skipped. Colours are reapplied
                // only when the container's first child is already a NativeAdView.
                if (nativeAdConfig != null && nativeAdHolder.config != nativeAdConfig) {
                    nativeAdHolder.config = nativeAdConfig;
                    View childAt = nativeAdHolder.adContainer.getChildAt(0);
                    if (childAt instanceof NativeAdView) {
                        NativeAdHelper.applyColors((NativeAdView) childAt, nativeAdConfig);
                    }
                }
                return unit;
            case 1:
                NativeAd nativeAd = (NativeAd) obj;
                Log.d("ActivityNativeAdManager", "applyNativeAd: " + nativeAdHolder);
                nativeAdHolder.applyNative(nativeAd);
                return unit;
            default:
                NativeAdState nativeAdState = (NativeAdState) obj;
                // A null state throws here instead of reaching the holder.
                Intrinsics.checkNotNullParameter(nativeAdState, "state");
                nativeAdHolder.applyState(nativeAdState);
                return unit;
        }
    }
}
