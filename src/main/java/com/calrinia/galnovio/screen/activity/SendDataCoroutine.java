/*
 * Coroutine body that asks the theme background activity to send its data to the service. create
 * makes a new instance for each launch, and invoke starts it with Unit. invokeSuspend calls
 * sendDataService once with no suspension point, so it finishes in a single step on the dispatcher
 * of the launching scope.
 */
package com.calrinia.galnovio.screen.activity;

public final class SendDataCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeBackgroundActivity activity;

    public SendDataCoroutine(ThemeBackgroundActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new SendDataCoroutine(this.activity, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((SendDataCoroutine)this.create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        this.activity.sendDataService();
        return kotlin.Unit.INSTANCE;
    }
}
