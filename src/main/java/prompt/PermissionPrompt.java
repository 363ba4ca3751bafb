/*
 * Holds a context and, on show, opens the system permission settings through DeviceActions;
 * nothing is checked before opening.
 */
package prompt;

import android.content.Context;

import app.util.DeviceActions;

/** Asks for the write-settings permission a slider needs (the main screen's request). */
public final class PermissionPrompt {
    public final Context context;

    public PermissionPrompt(Context context) {
        this.context = context;
    }

    public void show() {
        DeviceActions.openPermissionSettings(context);
    }
}
