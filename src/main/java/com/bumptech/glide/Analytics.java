/*
 * Two stateless forwarders to AppUtils. This class's logEvent records a screen impression, unlike
 * AnalyticsLogger.logEvent, which records a user action.
 */
package com.bumptech.glide;

import android.content.Context;

import app.layout.NativeAdConfig;

/**
 * Names some screens use for the app helper AppUtils (not part of Glide).
 */
public final class Analytics {

    private Analytics() {
    }

    public static NativeAdConfig getNativeAdConfig(Context context) {
        return AppUtils.getLargeNativeConfig(context);
    }

    /** Screen (or sheet) view (AppUtils.logImpression). */
    public static void logEvent(Context context, String screen) {
        AppUtils.logImpression(context, screen);
    }
}
