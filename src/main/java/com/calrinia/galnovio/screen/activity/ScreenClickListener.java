/*
 * Click listener shared by several PermissionNewActivity buttons. index, fixed at construction,
 * chooses the static activity method that receives the clicked view: 0 back, 1 notification, 2
 * autostart, 3 overlay, 4 ignore-battery, and any other value enable-control.
 */
package com.calrinia.galnovio.screen.activity;

import android.view.View;

public final class ScreenClickListener implements View.OnClickListener {
    public final int index;
    public final PermissionNewActivity activity;

    public ScreenClickListener(PermissionNewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The default branch means 5, or any value outside 0–4, goes to onEnableControlClicked.
        switch (this.index) {
            case 0:
                PermissionNewActivity.onBackButtonClicked(this.activity, view);
                return;
            case 1:
                PermissionNewActivity.onNotificationButtonClicked(this.activity, view);
                return;
            case 2:
                PermissionNewActivity.onAutostartButtonClicked(this.activity, view);
                return;
            case 3:
                PermissionNewActivity.onOverlayButtonClicked(this.activity, view);
                return;
            case 4:
                PermissionNewActivity.onIgnoreBatteryButtonClicked(this.activity, view);
                return;
            default:
                PermissionNewActivity.onEnableControlClicked(this.activity, view);
                return;
        }
    }
}
