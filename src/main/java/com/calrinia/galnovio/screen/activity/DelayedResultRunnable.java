/*
 * Runnable that refreshes one permission state on a PermissionNewActivity when run: index 0
 * refreshes the battery state, and any other index refreshes the overlay state.
 */
package com.calrinia.galnovio.screen.activity;

public final class DelayedResultRunnable implements Runnable {
    public final int index;
    public final PermissionNewActivity activity;

    public DelayedResultRunnable(PermissionNewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.index) {
            case 0:
                PermissionNewActivity.refreshBatteryState(this.activity);
                return;
            default:
                PermissionNewActivity.refreshOverlayState(this.activity);
                return;
        }
    }
}
