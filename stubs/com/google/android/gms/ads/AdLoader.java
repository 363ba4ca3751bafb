// Stand-in for Google Mobile Ads' AdLoader: a native load hands over one placeholder NativeAd, or reports a failure when a test says so.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;

public class AdLoader {
    private final Context context;
    private final String adUnitId;
    private final NativeAd.OnNativeAdLoadedListener nativeListener;
    private final AdListener adListener;

    AdLoader(Builder b) {
        this.context = b.context;
        this.adUnitId = b.adUnitId;
        this.nativeListener = b.nativeListener;
        this.adListener = b.adListener;
    }

    /**
     * The request is ignored here, and every successful load returns the same placeholder native
     * ad.
     */
    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            if (StandIn.loadsFail()) {
                Log.d("StandInAds", "native " + adUnitId + ": load failed");
                if (adListener != null) {
                    adListener.onAdFailedToLoad(StandIn.noFill());
                }
                return;
            }
            Log.d("StandInAds", "native " + adUnitId + ": placeholder loaded");
            if (nativeListener != null) {
                nativeListener.onNativeAdLoaded(NativeAd.placeholder(context, adListener));
            }
        });
    }

    public static class Builder {
        final Context context;
        final String adUnitId;
        NativeAd.OnNativeAdLoadedListener nativeListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.context = context;
            this.adUnitId = adUnitId;
        }

        /**
         * Options are ignored in this stub, unlike the real builder, which applies them to the
         * native ads it loads.
         */
        public Builder withNativeAdOptions(NativeAdOptions options) {
            return this;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
