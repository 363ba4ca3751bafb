// Stand-in for Google Mobile Ads' NativeAdView: holds the asset views the app binds; setNativeAd fills the media view and records the impression.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private MediaView mediaView;
    private View headlineView;
    private View bodyView;
    private View callToActionView;
    private View iconView;
    private View priceView;
    private View starRatingView;
    private View storeView;
    private View advertiserView;

    public NativeAdView(Context context) {
        super(context);
    }

    public NativeAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Only the media view is filled here; the real NativeAdView also registers the asset views for
     * clicks and adds the AdChoices overlay.
     */
    public void setNativeAd(NativeAd nativeAd) {
        if (mediaView != null) {
            mediaView.setMediaContent(nativeAd.getMediaContent());
        }
        nativeAd.recordImpression();
    }

    /**
     * This does nothing in this stub; the real destroy releases the view's ad resources.
     */
    public void destroy() {
    }

    public void setMediaView(MediaView v) {
        mediaView = v;
    }

    public void setHeadlineView(View v) {
        headlineView = v;
    }

    public View getHeadlineView() {
        return headlineView;
    }

    public void setBodyView(View v) {
        bodyView = v;
    }

    public View getBodyView() {
        return bodyView;
    }

    public void setCallToActionView(View v) {
        callToActionView = v;
    }

    public View getCallToActionView() {
        return callToActionView;
    }

    public void setIconView(View v) {
        iconView = v;
    }

    public View getIconView() {
        return iconView;
    }

    public void setPriceView(View v) {
        priceView = v;
    }

    public View getPriceView() {
        return priceView;
    }

    public void setStarRatingView(View v) {
        starRatingView = v;
    }

    public View getStarRatingView() {
        return starRatingView;
    }

    public void setStoreView(View v) {
        storeView = v;
    }

    public View getStoreView() {
        return storeView;
    }

    public void setAdvertiserView(View v) {
        advertiserView = v;
    }

    public View getAdvertiserView() {
        return advertiserView;
    }
}
