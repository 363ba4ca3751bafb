/*
 * Supplies either the activity's default view-model factory or its view-model store on each
 * invoke, so one class serves both producers that a lazy view model needs.
 */
package producers;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * A view-model lazy's producers for an activity: kind 4 its default factory, kind 5 its store.
 */
public final class SplashActivity extends Lambda implements Function0 {
    public final ComponentActivity activity;
    public final int kind;

    public SplashActivity(ComponentActivity activity, int kind) {
        super(0);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Only 4 selects the factory; 5 and any other kind return the store.
        return this.kind == 4 ? this.activity.getDefaultViewModelProviderFactory() : this.activity.getViewModelStore();
    }
}
