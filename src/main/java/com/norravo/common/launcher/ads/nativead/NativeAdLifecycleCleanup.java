/*
 * Coroutine body that receives lifecycle states. When the state is DESTROYED, it clears the
 * holder's views and drops both the pending and the active request on the view model's loader; any
 * other state does nothing. create builds a new instance carrying the state. invoke runs that
 * instance straight away and returns Unit, without waiting for a suspension.
 */
package com.norravo.common.launcher.ads.nativead;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class NativeAdLifecycleCleanup extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final NativeAdHelper holder;
    public final NativeAdViewModel viewModel;

    public NativeAdLifecycleCleanup(NativeAdHelper nativeAdHolder, NativeAdViewModel nativeAdViewModel, Continuation continuation2) {
        super(2, continuation2);
        this.holder = nativeAdHolder;
        this.viewModel = nativeAdViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        NativeAdLifecycleCleanup nativeAdLifecycleCleanup = new NativeAdLifecycleCleanup(this.holder, this.viewModel, continuation2);
        nativeAdLifecycleCleanup.state = obj;
        return nativeAdLifecycleCleanup;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        NativeAdLifecycleCleanup nativeAdLifecycleCleanup = (NativeAdLifecycleCleanup) create((androidx.lifecycle.Lifecycle.State) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        nativeAdLifecycleCleanup.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows first if the coroutine was resumed with a failure, before the state is
        // inspected.
        ResultKt.throwOnFailure(obj);
        if (((androidx.lifecycle.Lifecycle.State) this.state) == androidx.lifecycle.Lifecycle.State.DESTROYED) {
            this.holder.clearAdsView();
            NativeAdLoader nativeAdLoader = this.viewModel.model;
            nativeAdLoader.pendingRequest = null;
            nativeAdLoader.activeRequest = null;
        }
        return Unit.INSTANCE;
    }
}
