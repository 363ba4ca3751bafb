/*
 * Stateless forwarders for toasts, the main preferences file and action events, plus error logging
 * straight to the Android log. The toast and preference calls behave exactly as in CommonUtils and
 * AppUtils.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

/**
 * Names some screens use for the app helpers AppUtils and CommonUtils (not part of Glide).
 */
public final class AnalyticsLogger {

    private AnalyticsLogger() {
    }

    public static void showToast(Context context, int duration, String message) {
        CommonUtils.showToast(context, duration, message);
    }

    public static SharedPreferences getPreferences(Context context) {
        return AppUtils.getPrefs(context);
    }

    /** Records a caught error. */
    public static void logError(Context context, Throwable error) {
        // The message is only the caller's class name, for example "MainActivity", and the
        // throwable supplies the stack trace.
        Log.e("AnalyticsLogger", context.getClass().getSimpleName(), error);
    }

    /** User action on a named control of a screen (AppUtils.logAction). */
    public static void logEvent(Context context, String type, String name, String screen) {
        AppUtils.logAction(context, type, name, screen);
    }
}
