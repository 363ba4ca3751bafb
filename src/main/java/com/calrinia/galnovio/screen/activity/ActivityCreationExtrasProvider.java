/*
 * Supplies a view-model CreationExtras object on demand, as a zero-argument Kotlin function.
 * invoke hands off to createExtras, which asks the held ComponentActivity for its default
 * view-model creation extras.
 */
package com.calrinia.galnovio.screen.activity;

import androidx.activity.ComponentActivity;

public final class ActivityCreationExtrasProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    /**
     * Chooses a switch branch in invoke and createExtras, but every value, including ones other
     * than 0 and 1, gives the same result.
     */
    public final int actionId;
    public final ComponentActivity activity;

    public ActivityCreationExtrasProvider(ComponentActivity activity, int actionId) {
        super(0);
        this.actionId = actionId;
        this.activity = activity;
    }

    public final androidx.lifecycle.viewmodel.CreationExtras createExtras() {
        int actionId = this.actionId;
        Object host = this.activity;
        androidx.lifecycle.viewmodel.CreationExtras extras = null;
        switch(actionId) {
            case 0:
                extras = ((ComponentActivity)host).getDefaultViewModelCreationExtras();
                break;
            case 1:
                extras = ((ComponentActivity)host).getDefaultViewModelCreationExtras();
                break;
            default:
                extras = ((ComponentActivity)host).getDefaultViewModelCreationExtras();
        }

        return extras;
    }

    /**
     * Returns the extras as a plain Object to fit the Function0 signature, so a caller must cast
     * it back to CreationExtras.
     */
    @Override
    public Object invoke() {
        Object result = null;
        switch(this.actionId) {
            case 0:
                result = this.createExtras();
                break;
            case 1:
                result = this.createExtras();
                break;
            default:
                result = this.createExtras();
        }

        return result;
    }
}
