/*
 * Content observer bound to PermissionNewActivity. When checkAccessAndRestart finds the permission
 * granted, it unregisters the activity's current notification observer, relaunches the activity
 * with its own intent and sets the static hasAccess flag. Nothing happens while the permission is
 * still missing.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.ContentResolver;
import android.os.Handler;

import gesture.NotificationSettingsObserver;
import permission.PermissionUtils;

public final class NotificationSettingsObserverImpl extends NotificationSettingsObserver {
    public final PermissionNewActivity activity;

    public NotificationSettingsObserverImpl(PermissionNewActivity activity, ContentResolver contentResolver) {
        super(new Handler());
        this.activity = activity;
        // resolver is the inherited field, which is later used to unregister the observer.
        this.resolver = contentResolver;
    }

    public final void checkAccessAndRestart() {
        if (PermissionUtils.isPermissionGranted(this.activity)) {
            NotificationSettingsObserver notificationSettingsObserver = (NotificationSettingsObserver) this.activity.mNotificationObserver;
            // The observer unregistered here is the one held in mNotificationObserver, removed
            // through that observer's own resolver.
            notificationSettingsObserver.resolver.unregisterContentObserver(notificationSettingsObserver);
            this.activity.startActivity(this.activity.getIntent());
            PermissionNewActivity.hasAccess = true;
        }
    }
}
