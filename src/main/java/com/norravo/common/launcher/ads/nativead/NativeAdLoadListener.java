/*
 * Receives a loaded native ad for the loader and logs ad_load_success. It then attaches a
 * NativeAdPaidListener carrying the response info, unit id and adapter name. Finally it resumes
 * the coroutine waiting in AdCallbackHolder with the ad.
 */
package com.norravo.common.launcher.ads.nativead;

import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.nativead.NativeAd;

import kotlin.coroutines.Continuation;
import ref.AdCallbackHolder;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdLoadListener implements NativeAd.OnNativeAdLoadedListener {
    public final NativeAdLoader model;
    public final AdCallbackHolder continuationHolder;
    public final String adUnitId;

    public NativeAdLoadListener(NativeAdLoader nativeAdLoader, AdCallbackHolder adCallbackHolder, String str) {
        this.model = nativeAdLoader;
        this.continuationHolder = adCallbackHolder;
        this.adUnitId = str;
    }

    @Override
    public final void onNativeAdLoaded(NativeAd nativeAd) {
        Intrinsics.checkNotNullParameter(nativeAd, "nativeAd");
        NativeAdLoader.logEvent(this.model, "ad_load_success");
        // Falls back to the literal "Unknow" when the response info or adapter name cannot be
        // read.
        String mediationAdapterClassName = "Unknow";
        try {
            mediationAdapterClassName = nativeAd.getResponseInfo().getMediationAdapterClassName();
        } catch (Exception unused) {
        }
        ResponseInfo responseInfo = nativeAd.getResponseInfo();
        nativeAd.setOnPaidEventListener(new NativeAdPaidListener(this.model, responseInfo, this.adUnitId, mediationAdapterClassName));
        AdCallbackHolder adCallbackHolder = this.continuationHolder;
        Continuation continuation2 = (Continuation) adCallbackHolder.value;
        if (continuation2 != null) {
            continuation2.resumeWith(nativeAd);
        }
        // The slot is emptied after resuming, so a later load callback finds no continuation and
        // does not resume the same coroutine twice.
        adCallbackHolder.value = null;
    }
}
