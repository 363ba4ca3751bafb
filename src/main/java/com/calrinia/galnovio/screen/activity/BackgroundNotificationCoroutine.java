/*
 * Coroutine body, launched from the background screen, that starts NotificationService with a
 * notification id extra. create builds a new instance for each launch, bound to the same activity.
 * invoke runs it at once with Unit, and invokeSuspend does the work without suspending.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Context;
import android.content.Intent;

import com.calrinia.galnovio.service.NotificationService;

public final class BackgroundNotificationCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final BackgroundActivity activity;

    public BackgroundNotificationCoroutine(BackgroundActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new BackgroundNotificationCoroutine(this.activity, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((BackgroundNotificationCoroutine)this.create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the coroutine was resumed with one, before any work is done.
        kotlin.ResultKt.throwOnFailure(result);
        Context context = this.activity;
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("data_id_notification", 16);
        intent.putExtra("data_id_notification", 23);
        // The activity is the Context for both the Intent and startService.
        context.startService(intent);
        return kotlin.Unit.INSTANCE;
    }
}
