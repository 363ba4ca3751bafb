/*
 * Runs against the theme background activity and hands activation to a second coroutine in the
 * view model's scope. That coroutine does not depend on this one and is cancelled only when the
 * view model is cleared.
 */
package com.calrinia.galnovio.screen.activity;

import app.theme.ThemeActivateAction;
import app.theme.ThemeViewModel;

import com.calrinia.galnovio.database.entities.ThemeEntity;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

/**
 * Coroutine body that activates the activity's current theme (by its id) through the view model.
 */
public final class ThemeBackgroundApplyCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final ThemeBackgroundActivity activity;

    public ThemeBackgroundApplyCoroutine(ThemeBackgroundActivity activity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ThemeBackgroundApplyCoroutine(this.activity, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((ThemeBackgroundApplyCoroutine)this.create((kotlinx.coroutines.CoroutineScope)value, (kotlin.coroutines.Continuation)completion)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        Object host = this.activity;
        // itemTheme is read once, when the body runs. If it is null, nothing is launched and the
        // coroutine just returns Unit.
        ThemeEntity theme = ((ThemeBackgroundActivity)host).itemTheme;
        if (theme != null) {
            ThemeViewModel viewModel = ((ThemeBackgroundActivity)host).getThemeViewModel();
            // getClass() here only makes a null view model fail at once with a
            // NullPointerException.
            viewModel.getClass();
            // Only the theme's id is passed on, not the entity.
            BuildersKt.launch(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeActivateAction(viewModel, theme.themeId, (kotlin.coroutines.Continuation)null));
        }

        return kotlin.Unit.INSTANCE;
    }
}
