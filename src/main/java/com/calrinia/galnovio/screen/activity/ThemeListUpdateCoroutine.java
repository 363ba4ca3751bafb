/*
 * Coroutine body that passes each emitted theme list to the activity's theme adapter. create gives
 * each emission its own instance, which holds the list in themes. invoke casts the value to List
 * and runs it at once, and invokeSuspend submits the list without suspending.
 */
package com.calrinia.galnovio.screen.activity;

import java.util.List;

public final class ThemeListUpdateCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeListActivity activity;
    public Object themes;

    public ThemeListUpdateCoroutine(ThemeListActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object themes, kotlin.coroutines.Continuation completion) {
        ThemeListUpdateCoroutine coroutine = new ThemeListUpdateCoroutine(this.activity, completion);
        coroutine.themes = themes;
        return coroutine;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((ThemeListUpdateCoroutine)this.create((List)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        List themes = (List)this.themes;
        // themeAdapter is a lateinit property, so a list that arrives before it is set throws
        // UninitializedPropertyAccessException.
        androidx.recyclerview.widget.ListAdapter adapter = this.activity.themeAdapter;
        if (adapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("themeAdapter");
            throw null;
        }

        // ListAdapter compares the list with the current one and applies only the changes.
        adapter.submitList(themes);
        return kotlin.Unit.INSTANCE;
    }
}
