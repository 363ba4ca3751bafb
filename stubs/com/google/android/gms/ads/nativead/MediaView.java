// Stand-in for Google Mobile Ads' MediaView: shows the native ad's main image (the placeholder's solid shape).
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google.android.gms.ads.MediaContent;

public class MediaView extends FrameLayout {
    public MediaView(Context context) {
        super(context);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * This is package-private in this stub, so only NativeAdView.setNativeAd fills it; the real
     * MediaView makes it public.
     */
    void setMediaContent(MediaContent content) {
        removeAllViews();
        if (content != null) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setImageDrawable(content.getMainImage());
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
    }
}
