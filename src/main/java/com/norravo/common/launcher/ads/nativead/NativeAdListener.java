package com.norravo.common.launcher.ads.nativead;

import android.util.Log;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

import callback.Callback;
import kotlin.jvm.internal.Intrinsics;
import ads.config.AdManager;
import ref.AdCallbackHolder;
import kotlin.coroutines.Continuation;

// Imports of the library mode below (not compiled):
/*
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.zzf;
import com.google.android.gms.ads.formats.zzg;
import com.google.android.gms.ads.formats.zzi;
import com.google.android.gms.ads.mediation.MediationNativeListener;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.ads.zzbgx;
*/

/**
 * One listener serving two roles, chosen by mode. Every callback casts target and listener by
 * mode, so both must come from the matching constructor.
 */
public final class NativeAdListener extends AdListener {

    // 0: callbacks of the app's own native ad loader, 1: bridge to a mediation listener
    public final int mode;

    /**
     * Mode 0 holds a NativeAdLoader and an AdCallbackHolder. Mode 1 holds an AbstractAdViewAdapter
     * and a MediationNativeListener.
     */
    public final Object target;
    public final Object listener;

    public NativeAdListener(NativeAdLoader nativeAdLoader, AdCallbackHolder adCallbackHolder) {
        this.mode = 0;
        this.target = nativeAdLoader;
        this.listener = adCallbackHolder;
    }

    // Library mode 1 (AdMob mediation-adapter internals, not app code): not compiled.
    /*
    public NativeAdListener(AbstractAdViewAdapter abstractAdViewAdapter, MediationNativeListener mediationNativeListener) {
        this.mode = 1;
        this.target = abstractAdViewAdapter;
        this.listener = mediationNativeListener;
    }
    */

    @Override
    public final void onAdClicked() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                super.onAdClicked();
                NativeAdLoader nativeAdLoader = (NativeAdLoader) target;
                // The pending request runs before the click is logged and the interaction is
                // recorded.
                Callback callback = nativeAdLoader.pendingRequest;
                if (callback != null) {
                    callback.invoke();
                }
                nativeAdLoader.sendEvent("ad_click", 0.0d, "");
                AdManager.getInstance().getRewardConfig().onAdInteraction();
                return;
            // Library mode 1 (AdMob mediation-adapter internals, not app code): not compiled.
            /*
            default:
                ((MediationNativeListener) this.listener).onAdClicked((AbstractAdViewAdapter) target);
                return;
            */
        }
    }

    @Override
    public final void onAdClosed() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            // Library mode 1 (AdMob mediation-adapter internals, not app code): not compiled.
            /*
            case 1:
                ((MediationNativeListener) this.listener).onAdClosed((AbstractAdViewAdapter) target);
                return;
            */
            default:
                // Mode 0 adds nothing to the base class on close.
                super.onAdClosed();
                return;
        }
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        int mode = this.mode;
        Object target = this.target;
        Object listener = this.listener;
        switch (mode) {
            case 0:
                // The error is checked before any loader state changes.
                Intrinsics.checkNotNullParameter(loadAdError, "error");
                super.onAdFailedToLoad(loadAdError);
                NativeAdLoader nativeAdLoader = (NativeAdLoader) target;
                // Failure resets loadTimeout to 0. Only onAdImpression stores a time in it.
                nativeAdLoader.loadTimeout = 0L;
                nativeAdLoader.sendEvent("ad_load_failed", 0.0d, "");
                AdCallbackHolder adCallbackHolder = (AdCallbackHolder) listener;
                Continuation continuation2 = (Continuation) adCallbackHolder.value;
                if (continuation2 != null) {
                    // A waiting caller is resumed only if one is registered.
                    continuation2.resumeWith(null);
                }
                // Cleared so a later failure cannot resume the same continuation a second time.
                adCallbackHolder.value = null;
                Log.d("NativeAdModel", "onAdFailedToLoad: " + loadAdError.getMessage());
                return;
            // Library mode 1 (AdMob mediation-adapter internals, not app code): not compiled.
            /*
            default:
                ((MediationNativeListener) this.listener).onAdFailedToLoad((AbstractAdViewAdapter) target, loadAdError);
                return;
            */
        }
    }

    @Override
    public final void onAdImpression() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                super.onAdImpression();
                NativeAdLoader nativeAdLoader = (NativeAdLoader) target;
                // Records the impression time in epoch milliseconds.
                nativeAdLoader.loadTimeout = System.currentTimeMillis();
                nativeAdLoader.sendEvent("ad_show", 0.0d, "");
                Callback callback = nativeAdLoader.activeRequest;
                if (callback != null) {
                    callback.invoke();
                    return;
                }
                return;
            // Library mode 1 (AdMob mediation-adapter internals, not app code): not compiled.
            /*
            default:
                ((MediationNativeListener) this.listener).onAdImpression((AbstractAdViewAdapter) target);
                return;
            */
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.mode) {
            case 0:
                // In mode 1 a load is reported through zza with a mapped ad, not here.
                super.onAdLoaded();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAdOpened() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            // Library mode 1 (AdMob mediation-adapter internals, not app code): not compiled.
            /*
            case 1:
                ((MediationNativeListener) this.listener).onAdOpened((AbstractAdViewAdapter) target);
                return;
            */
            default:
                // Mode 0 adds nothing to the base class on open.
                super.onAdOpened();
                return;
        }
    }

    // Library mode 1 (AdMob mediation-adapter internals, not app code): not compiled.
    /*
    @Override
    public final void zza(UnifiedNativeAd unifiedNativeAd) {
        // Valid only in mode 1. In mode 0 the casts of listener and target throw
        // ClassCastException.
        UnifiedNativeAdMapper nativeAdMapper = new com.google.ads.mediation.a_2();
        nativeAdMapper.setHeadline(unifiedNativeAd.zzh());
        nativeAdMapper.setImages(unifiedNativeAd.zzk());
        nativeAdMapper.setBody(unifiedNativeAd.zzf());
        nativeAdMapper.setIcon(unifiedNativeAd.zzb());
        nativeAdMapper.setCallToAction(unifiedNativeAd.zzg());
        nativeAdMapper.setAdvertiser(unifiedNativeAd.zze());
        nativeAdMapper.setStarRating(unifiedNativeAd.zzc());
        nativeAdMapper.setStore(unifiedNativeAd.zzj());
        nativeAdMapper.setPrice(unifiedNativeAd.zzi());
        nativeAdMapper.zzd(unifiedNativeAd.zzd());
        // Impressions and clicks are left to the mapper instead of being recorded by the SDK.
        nativeAdMapper.setOverrideImpressionRecording(true);
        nativeAdMapper.setOverrideClickHandling(true);
        nativeAdMapper.zze(unifiedNativeAd.zza());
        ((MediationNativeListener) this.listener).onAdLoaded((AbstractAdViewAdapter) this.target, nativeAdMapper);
    }
    */

    /**
     * Mode 1 only, like zza.
     */
    /*
    @Override
    public final void zzb(zzbgx zzbgxVar, String str) {
        ((MediationNativeListener) this.listener).zze((AbstractAdViewAdapter) this.target, zzbgxVar, str);
    }
    */

    /**
     * Mode 1 only, like zza.
     */
    /*
    @Override
    public final void zzc(zzbgx zzbgxVar) {
        ((MediationNativeListener) this.listener).zzd((AbstractAdViewAdapter) this.target, zzbgxVar);
    }
    */
}
