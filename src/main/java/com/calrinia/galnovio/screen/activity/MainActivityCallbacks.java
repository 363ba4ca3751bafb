/*
 * Routes two callbacks to MainActivity's static handlers. A Boolean activity result is unboxed and
 * sent to the notification-permission handler, and a state change goes to the vibration handler.
 */
package com.calrinia.galnovio.screen.activity;

public final class MainActivityCallbacks implements androidx.activity.result.ActivityResultCallback, app.widget.StateListener {
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object p0) {
        boolean b = (Boolean)p0;
        MainActivity.onNotificationPermissionResult(this.activity, b);
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        MainActivity.onVibrationToggled(this.activity, enabled);
    }
}
