/*
 * Adapts one Kotlin function to two callback interfaces, so the same function can take either an
 * activity result or a task's success value; both paths just forward the value to it.
 */
package com.calrinia.galnovio.util;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements OnSuccessListener, ActivityResultCallback {

    public final Function1 callback;

    public CallbackAdapter(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // The cast fails with ClassCastException if the result is anything but an ActivityResult.
        ActivityResult result = (ActivityResult) obj;
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(result);
    }

    @Override
    public final void onSuccess(Object obj) {
        Function1 callback = this.callback;
        Intrinsics.checkNotNullParameter(callback, "$tmp0");
        callback.invoke(obj);
    }
}
