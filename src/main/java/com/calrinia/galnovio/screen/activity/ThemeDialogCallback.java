/*
 * Completion callback for PermissionNewActivity: on onComplete, index 0 goes to the main screen
 * and any other index calls callPutIntentService, both through static methods that take the
 * activity.
 */
package com.calrinia.galnovio.screen.activity;

import callback.Callback;

public final class ThemeDialogCallback implements Callback {
    public final int index;
    public final PermissionNewActivity activity;

    public ThemeDialogCallback(PermissionNewActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onComplete() {
        switch (this.index) {
            case 0:
                PermissionNewActivity.goToMainScreen(this.activity);
                return;
            default:
                PermissionNewActivity.callPutIntentService(this.activity);
                return;
        }
    }
}
