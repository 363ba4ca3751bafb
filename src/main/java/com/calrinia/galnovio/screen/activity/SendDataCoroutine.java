package com.calrinia.galnovio.screen.activity;

/**
 * Coroutine that only calls sendDataService on the activity, so that call can be scheduled in a
 * coroutine scope.
 */
public final class SendDataCoroutine extends coroutines.ContinuationImpl implements functions.Function2 {
    public final ThemeBackgroundActivity activity;

    public SendDataCoroutine(ThemeBackgroundActivity activity, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 completion) {
        return new SendDataCoroutine(this.activity, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((SendDataCoroutine)this.create((scopes.CoroutineScope)value, (continuations.Continuation2)completion)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        core.ResultKt.throwOnFailure(result);
        this.activity.sendDataService();
        return core.Unit.INSTANCE;
    }
}
