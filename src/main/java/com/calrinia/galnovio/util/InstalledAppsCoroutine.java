/*
 * Coroutine body whose result value is the installed-application list read from the PackageManager
 * it was given.
 */
package com.calrinia.galnovio.util;

import android.content.pm.PackageManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class InstalledAppsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PackageManager packageManager;

    public InstalledAppsCoroutine(PackageManager packageManager, Continuation continuation) {
        super(2, continuation);
        this.packageManager = packageManager;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InstalledAppsCoroutine(this.packageManager, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InstalledAppsCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        // Flags 0 asks for no extra metadata. This is a blocking call with no suspension point, so
        // it occupies whichever thread runs the coroutine.
        return this.packageManager.getInstalledApplications(0);
    }
}
