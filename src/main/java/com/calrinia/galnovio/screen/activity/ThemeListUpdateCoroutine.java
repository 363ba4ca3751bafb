package com.calrinia.galnovio.screen.activity;

import java.util.List;

/**
 * Pushes each emitted theme list into the activity's adapter.
 */
public final class ThemeListUpdateCoroutine extends coroutines.ContinuationImpl implements functions.Function2 {
    public final ThemeListActivity activity;
    public Object themes;

    public ThemeListUpdateCoroutine(ThemeListActivity activity, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final continuations.Continuation2 create(Object themes, continuations.Continuation2 completion) {
        ThemeListUpdateCoroutine coroutine = new ThemeListUpdateCoroutine(this.activity, completion);
        // The list is kept on the new instance because invokeSuspend reads it from the field.
        coroutine.themes = themes;
        return coroutine;
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((ThemeListUpdateCoroutine)this.create((List)value, (continuations.Continuation2)completion)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        core.ResultKt.throwOnFailure(result);
        List themes = (List)this.themes;
        adapters.ListAdapter adapter = this.activity.themeAdapter;
        // The adapter must be created before the first emission, or this throws an
        // uninitialized-property exception.
        if (adapter == null) {
            intrinsics.Preconditions.throwUninitializedPropertyAccessException("themeAdapter");
            throw null;
        }

        adapter.setItems(themes);
        return core.Unit.INSTANCE;
    }
}
