// Stand-in for Google Mobile Ads' AdSize: an anchored adaptive banner size (50-90 dp high, 15% of the screen).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.DisplayMetrics;

public final class AdSize {
    private final int width;
    private final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public static AdSize getCurrentOrientationAnchoredAdaptiveBannerAdSize(Context context, int width) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int screenHeightDp = Math.round(dm.heightPixels / dm.density);
        int height = Math.max(50, Math.min(90, Math.round(screenHeightDp * 0.15f)));
        return new AdSize(width, height);
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Only multiplies the width by density, whereas the Mobile Ads SDK also resolves special
     * widths such as FULL_WIDTH.
     */
    public int getWidthInPixels(Context context) {
        return Math.round(width * context.getResources().getDisplayMetrics().density);
    }

    public int getHeightInPixels(Context context) {
        return Math.round(height * context.getResources().getDisplayMetrics().density);
    }
}
