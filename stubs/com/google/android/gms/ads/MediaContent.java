// Stand-in for Google Mobile Ads' MediaContent: the placeholder native ad's main image.
package com.google.android.gms.ads;

import android.graphics.drawable.Drawable;

public final class MediaContent {
    private final Drawable mainImage;

    public MediaContent(Drawable mainImage) {
        this.mainImage = mainImage;
    }

    public float getAspectRatio() {
        int h = mainImage.getIntrinsicHeight();
        return h > 0 ? (float) mainImage.getIntrinsicWidth() / h : 0f;
    }

    public Drawable getMainImage() {
        return mainImage;
    }
}
