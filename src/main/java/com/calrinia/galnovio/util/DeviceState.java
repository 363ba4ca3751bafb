/*
 * Static checks the control-center service reads: airplane mode from the global settings, and
 * notification access.
 */
package com.calrinia.galnovio.util;

import android.content.Context;
import android.provider.Settings;

/**
 * Device states the control-center service reacts to.
 */
public final class DeviceState {

    private DeviceState() {
    }

    public static boolean isAirplaneModeOn(Context context) {
        // A missing setting reads as 0, so airplane mode then counts as off.
        return Settings.Global.getInt(context.getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    /** Media sessions can be read only while the app has notification access. */
    public static boolean isMediaControlEnabled(Context context) {
        return d3.StateUtils.isNotificationAccessGranted(context);
    }
}
