/*
 * Coroutine body that starts the stored Intent from the stored Context once. It has no suspension
 * point, so the start happens on whichever dispatcher launches it.
 */
package com.calrinia.galnovio.util;

import android.content.Context;
import android.content.Intent;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class StartActivityCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public final Intent intent;

    public StartActivityCoroutine(Context context, Intent intent, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.intent = intent;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StartActivityCoroutine(this.context, this.intent, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke builds a fresh copy with the same context and intent and runs it straight
        // away.
        return ((StartActivityCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // When the context is not an Activity, the platform requires FLAG_ACTIVITY_NEW_TASK on the
        // intent; that is left to the caller.
        this.context.startActivity(this.intent);
        return Unit.INSTANCE;
    }
}
