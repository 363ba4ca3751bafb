package com.calrinia.galnovio.screen.activity;

import android.view.View;

import com.calrinia.galnovio.database.entities.ThemeEntity;

/**
 * Handler for the theme list: 0 opens a tapped theme, and any other value closes the screen.
 */
public final class ThemeListClickAction extends functional.Lambda implements functions.Function1 {
    public final int actionId;
    public final ThemeListActivity activity;

    public ThemeListClickAction(ThemeListActivity activity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        core.Unit unit = core.Unit.INSTANCE;
        int actionId = this.actionId;
        ThemeListActivity activity = this.activity;
        switch(actionId) {
            case 0:
                ThemeEntity theme = (ThemeEntity)value;
                intrinsics.Preconditions.checkNotNullParameter(theme, "it");
                // Opening goes through the lifecycle scope, so it is dropped if the activity is
                // destroyed before the coroutine runs.
                intrinsics.Preconditions.launch(helpers.CursorUtils.getLifecycleScope(activity), null, null, new ThemeOpenCoroutine(activity, theme, (continuations.Continuation2) null), 3);
                return unit;
            default:
                View view = (View)value;
                intrinsics.Preconditions.checkNotNullParameter(view, "it");
                activity.finish();
                return unit;
        }
    }
}
