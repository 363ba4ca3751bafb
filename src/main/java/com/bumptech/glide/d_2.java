package com.bumptech.glide;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.room.util.CursorUtil;

/**
 * The app's own helper under a second obfuscated name (not part of Glide). Shared work forwards to
 * AppUtils.
 */
public final class d_2 {

    private d_2() {
    }

    /** The app's main preferences. */
    public static SharedPreferences a0(Context context) {
        return AppUtils.getPrefs(context);
    }

    /** The app's main preferences. */
    public static SharedPreferences b0(Context context) {
        return AppUtils.getPrefs(context);
    }

    /** Whether the app may post notifications (POST_NOTIFICATIONS granted). */
    public static boolean d0(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether a network connection is up. */
    public static boolean f0(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * Shows a toast with the given duration (0 short, 1 long). Callers include services and
     * background work, so it is posted to the main thread when needed.
     */
    public static void w0(Context context, int duration, String message) {
        Runnable show = () -> Toast.makeText(context, message, duration).show();
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }

    /**
     * User action on a named control of a screen (the same event as AppUtils.logAction).
     */
    public static void n0(Context context, String type, String name, String screen) {
        AppUtils.logAction(context, type, name, screen);
    }

    /** The index of a column of a query's cursor (Room's CursorUtil.getColumnIndexOrThrow). */
    public static int W(Cursor cursor, String name) {
        return CursorUtil.getColumnIndexOrThrow(cursor, name);
    }
}
