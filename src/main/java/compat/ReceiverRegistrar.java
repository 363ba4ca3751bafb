/*
 * Passes all six arguments unchanged to the Context.registerReceiver overload that takes flags;
 * ContextHelper calls it on API 33 and above.
 */
package compat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import androidx.annotation.Nullable;

public abstract class ReceiverRegistrar {
    public static Intent register(Context context, @Nullable BroadcastReceiver receiver, IntentFilter filter, String broadcastPermission, Handler scheduler, int flags) {
        return context.registerReceiver(receiver, filter, broadcastPermission, scheduler, flags);
    }
}
