/*
 * Click handler for the theme list, where actionId fixes both the branch and the argument type. Id
 * 0 receives a tapped ThemeEntity and launches a coroutine on the activity's lifecycle scope that
 * opens ThemeBackgroundActivity for it. Any other id receives a View and closes the list. Both
 * return Unit.
 */
package com.calrinia.galnovio.screen.activity;

import android.view.View;

import com.calrinia.galnovio.database.entities.ThemeEntity;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class ThemeListClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final ThemeListActivity activity;

    public ThemeListClickAction(ThemeListActivity activity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        int actionId = this.actionId;
        ThemeListActivity activity = this.activity;
        switch(actionId) {
            case 0:
                ThemeEntity theme = (ThemeEntity)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(theme, "it");
                // Launched on the lifecycle scope, so it is cancelled if the activity is destroyed
                // before it runs.
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ThemeOpenCoroutine(activity, theme, (kotlin.coroutines.Continuation) null));
                return unit;
            default:
                View view = (View)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                activity.finish();
                return unit;
        }
    }
}
