package com.bumptech.glide;

import android.content.Context;

import app.layout.NativeAdConfig;

/**
 * Readable names for the app helper c_2 (not part of Glide).
 */
public final class Analytics {

    private Analytics() {
    }

    public static NativeAdConfig getNativeAdConfig(Context context) {
        return c_2.h0(context);
    }

    /** Screen (or sheet) view (c_2.x0). */
    public static void logEvent(Context context, String screen) {
        c_2.x0(context, screen);
    }
}
