// Stand-in for Google Mobile Ads' banner AdView: a load puts the placeholder ad (solid shape, "Ad") in the view, or fails when a test says so.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;
    private OnPaidEventListener paidListener;
    private ResponseInfo responseInfo;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    /** Null until an ad has loaded, as with the SDK. */
    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    /**
     * This stub loads even when the ad size or unit ID is unset, and a missing size gives a
     * wrap-content placeholder; the real SDK throws IllegalStateException instead.
     */
    public void loadAd(AdRequest request) {
        StandIn.post(() -> {
            if (destroyed) {
                return;
            }
            AdListener listener = adListener;
            if (StandIn.loadsFail()) {
                Log.d("StandInAds", "banner " + adUnitId + ": load failed");
                if (listener != null) {
                    listener.onAdFailedToLoad(StandIn.noFill());
                }
                return;
            }
            responseInfo = StandIn.responseInfo();
            removeAllViews();
            int h = adSize != null ? adSize.getHeightInPixels(getContext()) : LayoutParams.WRAP_CONTENT;
            addView(StandIn.placeholderView(getContext()), new LayoutParams(LayoutParams.MATCH_PARENT, h));
            Log.d("StandInAds", "banner " + adUnitId + ": placeholder loaded");
            if (listener != null) {
                // Here the impression and paid event fire as soon as the load finishes; the real
                // SDK fires them only once the banner is seen.
                listener.onAdLoaded();
                listener.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(StandIn.adValue());
            }
        });
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
