/*
 * Coroutine body that shows or hides the theme list's progress panel from a loading flag. Each
 * emitted flag gets its own instance through create, which stores the flag in isLoading.
 * invokeSuspend then reads the flag and toggles the view without suspending.
 */
package com.calrinia.galnovio.screen.activity;

import android.widget.LinearLayout;

public final class ThemeListProgressCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeListActivity activity;
    /**
     * Copied from the argument in create and not changed afterwards.
     */
    public boolean isLoading;

    public ThemeListProgressCoroutine(ThemeListActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        ThemeListProgressCoroutine coroutine = new ThemeListProgressCoroutine(this.activity, completion);
        Object isLoading = value;
        // Unboxed into a primitive field, so a null value throws a NullPointerException here.
        coroutine.isLoading = (Boolean) isLoading;
        return coroutine;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        Object flag = value;
        // Unboxed and boxed again before create. The argument must be a Boolean, or the cast
        // throws a ClassCastException.
        flag = ((Boolean)flag).booleanValue();
        return ((ThemeListProgressCoroutine)this.create(flag, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        LinearLayout progressView;
        // For example, true shows the panel and false hides it. Both branches act on the same
        // viewProgress view.
        if (this.isLoading) {
            // binding is the activity's lateinit view binding, and reading it before it is set
            // throws UninitializedPropertyAccessException.
            app.binding.ListBinding binding = ((ThemeListActivity)this.activity).binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            progressView = binding.viewProgress;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressView, "viewProgress");
            display.AdDisplayUtils.show(progressView);
        } else {
            app.binding.ListBinding binding = ((ThemeListActivity)this.activity).binding;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            progressView = binding.viewProgress;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(progressView, "viewProgress");
            display.AdDisplayUtils.hide(progressView);
        }

        return kotlin.Unit.INSTANCE;
    }
}
