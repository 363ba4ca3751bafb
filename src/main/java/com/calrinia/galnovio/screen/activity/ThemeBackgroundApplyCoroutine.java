package com.calrinia.galnovio.screen.activity;

import app.theme.ThemeActivateAction;
import theming.ThemeViewModel;

import com.calrinia.galnovio.database.entities.ThemeEntity;

/**
 * Coroutine body that activates the activity's current theme by name through the view model.
 */
public final class ThemeBackgroundApplyCoroutine extends coroutines.ContinuationImpl implements functions.Function2 {
    public final ThemeBackgroundActivity activity;

    public ThemeBackgroundApplyCoroutine(ThemeBackgroundActivity activity, continuations.Continuation2 continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final continuations.Continuation2 create(Object value, continuations.Continuation2 completion) {
        return new ThemeBackgroundApplyCoroutine(this.activity, completion);
    }

    @Override
    public Object invoke(Object value, Object completion) {
        return ((ThemeBackgroundApplyCoroutine)this.create((scopes.CoroutineScope)value, (continuations.Continuation2)completion)).invokeSuspend(core.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        core.ResultKt.throwOnFailure(result);
        Object host = this.activity;
        ThemeEntity theme = ((ThemeBackgroundActivity)host).itemTheme;
        // If no theme is loaded it does nothing and still completes with Unit.
        if (theme != null) {
            ThemeViewModel viewModel = ((ThemeBackgroundActivity)host).getThemeViewModel();
            viewModel.getClass();
            // Starts a separate job in the view model's scope and returns without waiting, so
            // activation finishes after this coroutine has completed.
            intrinsics.Preconditions.launch(androidx.lifecycle.b0_2.e(viewModel), null, null, new ThemeActivateAction(viewModel, theme.name, (continuations.Continuation2)null), 3);
        }

        return core.Unit.INSTANCE;
    }
}
