package com.calrinia.galnovio.screen.activity;

/**
 * Bridges a boolean result callback and a toggle callback to MainActivity's static handlers.
 */
public final class MainActivityCallbacks implements g.a_2, o2.e_2 {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void b(Object p0) {
        // Unboxing throws NullPointerException if the result is null.
        boolean b = (Boolean)p0;
        MainActivity.onNotificationPermissionResult(this.activity, b);
    }

    @Override
    public final void d(boolean enabled) {
        MainActivity.onVibrationToggled(this.activity, enabled);
    }
}
