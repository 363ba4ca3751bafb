/*
 * Coroutine body that hands a stored File to a stored callback once. It has no suspension point,
 * so the callback runs on whichever dispatcher launches it.
 */
package com.calrinia.galnovio.util;

import java.io.File;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class FileCallbackJob extends SuspendLambda implements Function2<Object, Object, Object> {

    public final File file;

    public final Function1 callback;

    public FileCallbackJob(Function1 function1, File file, Continuation continuation) {
        super(2, continuation);
        this.callback = function1;
        this.file = file;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new FileCallbackJob(this.callback, this.file, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh copy bound to the new continuation and runs it straight away
        // with Unit as the resume value.
        return ((FileCallbackJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the coroutine was resumed with a failure, before the callback is reached.
        ResultKt.throwOnFailure(obj);
        this.callback.invoke(this.file);
        return Unit.INSTANCE;
    }
}
