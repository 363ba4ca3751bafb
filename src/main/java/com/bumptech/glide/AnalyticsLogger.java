package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Readable names for the app helpers AppUtils and d_2 (not part of Glide).
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void showToast(Context context, int duration, String message) {
        d_2.w0(context, duration, message);
    }

    public static SharedPreferences getPreferences(Context context) {
        return AppUtils.getPrefs(context);
    }

    /** Records a caught error. */
    public static void logError(Context context, Throwable error) {
        Log.e("AnalyticsLogger", context.getClass().getSimpleName(), error);
    }

    /** User action on a named control of a screen (d_2.n0). */
    public static void logEvent(Context context, String type, String name, String screen) {
        d_2.n0(context, type, name, screen);
    }
}
