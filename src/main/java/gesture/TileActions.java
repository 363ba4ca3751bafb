/*
 * Carries out the control panel's tile actions on a ControlOverlay. Each action first records a
 * pendingAction code on the overlay and then closes the panel through its click listener, in that
 * order. Several actions then start a system settings screen from the overlay's service context.
 */
package gesture;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.calrinia.galnovio.model.ItemControl;

import app.dispatch.DispatchRunnable;
import controls.ControlResult;
import controls.TileStateCallback;

public final class TileActions
implements ControlResult,
TileStateCallback, callbacks.TileStateCallback, callbacks.ShowInterListener, app.callbacks.ControlResult, app.gesture.GestureOverlay {
    public final ControlOverlay host;

    public TileActions(ControlOverlay controlOverlay) {
        this.host = controlOverlay;
    }

    public final void closePanel() {
        this.host.clickListener.onItemClick();
    }

    /** Closes the panel without an action, e.g. before asking for a permission. */
    @Override
    public final void dismiss() {
        closePanel();
    }

    public final void openControl(ItemControl itemControl) {
        String string2 = itemControl.pkg;
        ControlOverlay controlOverlay = this.host;
        if (string2 == null) {
            // With no package, the code is ten times the item's type; for example, type 3 gives
            // 30.
            controlOverlay.pendingAction = itemControl.type * 10;
        } else {
            controlOverlay.launchPackage = string2;
            controlOverlay.launchClass = itemControl.className;
            // -1000 marks a launch of launchPackage and launchClass in place of a type code.
            controlOverlay.pendingAction = -1000;
        }
        controlOverlay.clickListener.onItemClick();
    }

    public final void openAirplaneSettings() {
        this.host.pendingAction = 1;
        this.host.clickListener.onItemClick();
        Intent intent = new Intent("android.settings.AIRPLANE_MODE_SETTINGS");
        // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK, which is required when an activity is
        // started from a context that is not an activity.
        intent.addFlags(268435456);
        this.host.service.startActivity(intent);
    }

    public final void openDataUsage() {
        this.host.pendingAction = 2;
        this.host.clickListener.onItemClick();
        Context context = this.host.service;
        try {
            Intent intent;
            // Android 10 and later open the internet connectivity panel, Android 9 opens the data
            // usage settings, and older versions open the settings app's data usage activity by
            // explicit component.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                intent = new Intent("android.settings.panel.action.INTERNET_CONNECTIVITY");
            } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
                intent = new Intent("android.settings.DATA_USAGE_SETTINGS");
            } else {
                intent = new Intent();
                intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity"));
            }
            intent.setFlags(268435456);
            // Any exception from starting the screen is ignored; the panel has already been closed
            // by then.
            context.startActivity(intent);
        }
        catch (Exception exception) {
        }
    }

    public final void openWifiPanel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.host.pendingAction = 3;
            this.host.clickListener.onItemClick();
            Intent intent = new Intent("android.settings.panel.action.WIFI");
            intent.addFlags(268435456);
            this.host.service.startActivity(intent);
        } else {
            // The Wi-Fi panel action exists only from Android 10, so older versions hand the work
            // to DispatchRunnable with code 26 on a new thread, and this branch neither sets a
            // pendingAction nor closes the panel.
            new Thread(new DispatchRunnable(this.host, 26)).start();
        }
    }
}
