/*
 * Registers broadcast receivers and starts foreground services in a way that fits the running
 * platform version.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.Nullable;

import androidx.core.content.ContextCompat;

public abstract class ContextHelper {
    public static Intent registerReceiverCompat(Context context, @Nullable BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        // From Android 13 the platform takes the exported flags (2, 4) itself, and needs one of them.
        if (Build.VERSION.SDK_INT >= 33) {
            return ReceiverRegistrar.register(context, receiver, filter, broadcastPermission, scheduler, flags);
        }
        // Below Android 13, a not-exported request (bit 4) with no permission is enforced by
        // guarding the receiver with the app's own dynamic-receiver permission, which has to be
        // declared and granted, or a RuntimeException is thrown.
        if ((flags & 4) != 0 && broadcastPermission == null) {
            Object lock = PermissionChecker.lock;
            String permission = context.getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";
            // A result of 0 means the permission is granted.
            if (ContextCompat.checkSelfPermission(context, permission) != 0) {
                throw new RuntimeException("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest");
            }
            return context.registerReceiver(receiver, filter, permission, scheduler);
        }

        // Before Android 13 only bit 1 of the flags is known; every other bit is dropped.
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags & 1);
    }

    /**
     * Calls the platform method directly, so it requires API 26 or above.
     */
    public static ComponentName startForegroundServiceCompat(Context context, Intent intent) {
        return context.startForegroundService(intent);
    }
}
