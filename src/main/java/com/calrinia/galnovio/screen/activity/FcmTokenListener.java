/*
 * Serves two callbacks: when a Task completes it passes the task to
 * MainActivity.onFcmTokenFetched, and as a throwable consumer it logs a fixed error message
 * without using the throwable.
 */
package com.calrinia.galnovio.screen.activity;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import consumer.ThrowableConsumer;

public final class FcmTokenListener implements OnCompleteListener, ThrowableConsumer {
    @Override
    public final void accept(Object obj) {
        Throwable th = (Throwable) obj;
        Log.e("TAG", "cannot get name network");
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        MainActivity.onFcmTokenFetched(task);
    }
}
