/*
 * Restarts an activity when an app-op setting changes. On the first onOpChanged callback it stops
 * watching, takes the activity's own launch intent, adds a fixed flag set and starts it again.
 * mode records which constructor built the watcher: 0 for a PermissionNewActivity, 1 for a
 * FragmentActivity. Both branches take the same steps.
 */
package com.calrinia.galnovio.screen.activity;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

public final class AppOpsWatcher implements AppOpsManager.OnOpChangedListener {
    /**
     * 0 makes onOpChanged cast activity back to PermissionNewActivity; any other value uses it as
     * a plain Activity.
     */
    public final int mode;
    public final Activity activity;
    public final AppOpsManager appOps;

    public AppOpsWatcher(PermissionNewActivity activityArg, AppOpsManager appOpsArg) {
        this.mode = 0;
        this.activity = activityArg;
        this.appOps = appOpsArg;
    }

    public AppOpsWatcher(AppOpsManager appOpsArg, FragmentActivity activityArg) {
        this.mode = 1;
        this.appOps = appOpsArg;
        this.activity = activityArg;
    }

    @Override // android.app.AppOpsManager.OnOpChangedListener
    public final void onOpChanged(String str, String str2) {
        switch (this.mode) {
            case 0:
                // Unregistering before the relaunch keeps further op changes from calling this
                // watcher again.
                this.appOps.stopWatchingMode(this);
                Intent intent = ((PermissionNewActivity) this.activity).getIntent();
                intent.addFlags(268468224);
                ((PermissionNewActivity) this.activity).startActivity(intent);
                return;
            default:
                this.appOps.stopWatchingMode(this);
                Intent intent2 = this.activity.getIntent();
                intent2.addFlags(268468224);
                this.activity.startActivity(intent2);
                return;
        }
    }
}
