// Stand-in for Google Mobile Ads' NativeAd: the placeholder native ad (headline "Ad", a solid shape as icon and main image).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.StandIn;

public class NativeAd {
    private final Image icon;
    private final MediaContent mediaContent;
    private final ResponseInfo responseInfo = StandIn.responseInfo();
    private final AdListener adListener;
    private OnPaidEventListener paidListener;
    private boolean impressionRecorded;
    private boolean destroyed;

    NativeAd(Image icon, MediaContent mediaContent, AdListener adListener) {
        this.icon = icon;
        this.mediaContent = mediaContent;
        this.adListener = adListener;
    }

    /** Made by the stand-in AdLoader for each successful load. */
    public static NativeAd placeholder(Context context, AdListener adListener) {
        float density = context.getResources().getDisplayMetrics().density;
        Drawable iconShape = StandIn.shape(Math.round(48 * density), Math.round(48 * density));
        Drawable mainShape = StandIn.shape(Math.round(320 * density), Math.round(180 * density));
        return new NativeAd(new Image(iconShape), new MediaContent(mainShape), adListener);
    }

    public String getHeadline() {
        return "Ad";
    }

    /**
     * The body, call to action, price, store, rating and advertiser are always null here; the real
     * SDK fills them from the served ad.
     */
    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return icon;
    }

    public String getPrice() {
        return null;
    }

    public String getStore() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getAdvertiser() {
        return null;
    }

    public MediaContent getMediaContent() {
        return mediaContent;
    }

    public ResponseInfo getResponseInfo() {
        return responseInfo;
    }

    public void setOnPaidEventListener(OnPaidEventListener listener) {
        this.paidListener = listener;
    }

    public void destroy() {
        destroyed = true;
    }

    /** Called by NativeAdView.setNativeAd: the first time the ad is on screen it makes its impression (and its paid event). */
    void recordImpression() {
        // Here the impression counts as soon as the ad is bound, even if it never shows; the real
        // SDK waits until the ad is visible.
        if (impressionRecorded || destroyed) {
            return;
        }
        impressionRecorded = true;
        StandIn.post(() -> {
            if (adListener != null) {
                adListener.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(StandIn.adValue());
            }
        });
    }

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }

    public static class Image {
        private final Drawable drawable;

        Image(Drawable drawable) {
            this.drawable = drawable;
        }

        public Drawable getDrawable() {
            return drawable;
        }
    }
}
