/*
 * Static permission checks, each reachable under more than one name, plus a list of vendor
 * auto-start screens. The extra methods only forward: isDndEnabled goes to hasPermission,
 * checkAccess to hasPolicyAccess, and isRestricted and isRunning to isDndActive. Changing a
 * primary check therefore changes every name that forwards to it.
 */
package com.calrinia.galnovio.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.provider.Settings;

/**
 * The permission checks that gate the control center (besides notification access, d3.StateUtils.isNotificationAccessGranted):
 * drawing over other apps, exemption from battery optimisation and writing system settings.
 * The names are the callers'; see each member for what it checks.
 */
public final class DoNotDisturbUtil {

    /** Vendor auto-start settings screens, tried in order; none may exist on a given device. */
    public static final Intent[] intents = {
            new Intent().setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity")),
            new Intent().setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.startupmgr.ui.StartupNormalAppListActivity")),
            new Intent().setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity")),
            new Intent().setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity")),
            new Intent().setComponent(new ComponentName("com.asus.mobilemanager", "com.asus.mobilemanager.MainActivity")),
    };

    /**
     * The same array object as intents, not a copy, so both names always see the same entries.
     */
    public static final Intent[] settingsIntents = intents;

    private DoNotDisturbUtil() {
    }

    /** Whether the app may write system settings (brightness, rotation, screen timeout). */
    public static boolean hasPermission(Context context) {
        // canWrite reflects the special modify-system-settings access, which the user grants from
        // a system settings screen rather than a runtime dialog.
        return Settings.System.canWrite(context);
    }

    public static boolean isDndEnabled(Context context) {
        return hasPermission(context);
    }

    /** Whether the app may draw over other apps, which the control-center panel needs. */
    public static boolean hasPolicyAccess(Context context) {
        // Overlay permission is likewise granted per app from a system settings screen, not
        // through a runtime permission dialog.
        return Settings.canDrawOverlays(context);
    }

    public static boolean checkAccess(Context context) {
        return hasPolicyAccess(context);
    }

    /** Whether battery optimisation still applies to the app, so the system may stop its service. */
    public static boolean isDndActive(Context context) {
        PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // A missing PowerManager makes this report true, so the app is treated as still under
        // battery optimisation.
        return powerManager == null || !powerManager.isIgnoringBatteryOptimizations(context.getPackageName());
    }

    public static boolean isRestricted(Context context) {
        return isDndActive(context);
    }

    public static boolean isRunning(Context context) {
        return isDndActive(context);
    }
}
