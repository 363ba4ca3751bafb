/*
 * Walks PermissionNewActivity as the main toggle opens it. Each of the three buttons starts its
 * system settings screen. The test then grants the three accesses through Robolectric shadows, and
 * a pause and resume make the screen see them. Enable then stores ena_control_center, starts
 * NotificationService with data_id_notification 11 and opens main.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.provider.Settings;

import com.calrinia.galnovio.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class PermissionNewActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void buttonsOpenTheirSettings_andEnableStartsTheServiceAndMain() {
        // As the main screen's toggle opens it without the accesses.
        Intent open = new Intent(app, PermissionNewActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        ActivityController<PermissionNewActivity> controller = Robolectric.buildActivity(PermissionNewActivity.class, open).setup();
        PermissionNewActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();

        activity.findViewById(R.id.btnNotification).performClick();
        // Each click starts one activity. Popping it right away keeps the queue in step with the
        // button just clicked.
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(app).getNextStartedActivity().getAction());
        activity.findViewById(R.id.btnOverlay).performClick();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
        activity.findViewById(R.id.btnIgnoreBattery).performClick();
        assertEquals(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, shadowOf(app).getNextStartedActivity().getAction());

        // The user grants each access in system settings and comes back.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, "com.calrinia.galnovio.service.NotificationService").flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
        // The grants are made while the screen is already showing, so a pause and resume stand in
        // for coming back from settings. The idle runs what onResume posted.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        // A granted access shows as a selected button; the overlay button is the one checked.
        assertTrue(activity.findViewById(R.id.btnOverlay).isSelected());

        activity.findViewById(R.id.btnEnableControl).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false));
        // The service start and the main start sit in separate queues, so each is popped from its
        // own.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("com.calrinia.galnovio.service.NotificationService", service.getComponent().getClassName());
        assertEquals(11, service.getIntExtra("data_id_notification", 0));
        assertEquals(MainActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
