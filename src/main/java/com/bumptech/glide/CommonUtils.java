/*
 * Small static checks and actions on system services: the notification permission, network
 * connectivity and toasts. None of them keeps state. Only the toast method depends on the calling
 * thread, and it switches to the main looper when needed.
 */
package com.bumptech.glide;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

/**
 * The app's own helper (not part of Glide; only parked in its package).
 */
public final class CommonUtils {

    private CommonUtils() {
    }

    /** Whether the app may post notifications (POST_NOTIFICATIONS granted). */
    public static boolean canPostNotifications(Context context) {
        return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether a network connection is up. */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no connectivity service there is no way to tell, so the device counts as offline.
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // No active network gives null, which also counts as offline.
        return info != null && info.isConnected();
    }

    /**
     * Shows a toast with the given duration (0 short, 1 long). Callers include services and
     * background work, so it is posted to the main thread when needed.
     */
    public static void showToast(Context context, int duration, String message) {
        Runnable show = () -> Toast.makeText(context, message, duration).show();
        // Comparing loopers runs the toast immediately on the main thread. From a worker thread it
        // is posted and shows on the next pass of the main loop.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
