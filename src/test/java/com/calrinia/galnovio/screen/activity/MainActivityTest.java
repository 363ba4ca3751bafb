/*
 * Drives MainActivity through Robolectric the way a user reaches it. launch() runs the splash with
 * a stored run count so that it forwards to main. start() builds main from an intent carrying
 * request_permission. tap() clicks a view and drains the main looper. Each test then reads what
 * main produced from the shadow application's queues of started activities and services, from
 * shared preferences, or from the fragment manager by tag. Every nextActivity() call pops one
 * intent from the shared queue, so assertions have to follow the order in which the screens were
 * started.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.PowerManager;
import android.os.Process;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.util.DeviceActions;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.screen.dialog.BluetoothPermissionBottomSheet;
import com.calrinia.galnovio.screen.dialog.ExitAppBottomSheet;
import com.calrinia.galnovio.screen.dialog.NotificationPostedBottomSheet;
import com.calrinia.galnovio.screen.dialog.RateBottomSheet;
import com.calrinia.galnovio.screen.dialog.WriteSettingBottomSheet;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The Robolectric application used by every helper; its started-activity and started-service
     * queues are where the tests read what the screens launched.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        // A remote value set by one test, as the back-press test does, would otherwise still be
        // there for the next test run in the same process.
        FirebaseRemoteConfig.clearRemoteValues();
    }

    /** From the launcher on a later run: the splash opens main. */
    private MainActivity launch() {
        // A run count of 1 makes the splash treat this as a later run and open main; with no
        // stored count it opens the language picker, as SplashActivityTest shows. commit() writes
        // synchronously, so the value is in place before the splash reads it.
        app.getSharedPreferences("analytic-pref", Context.MODE_PRIVATE).edit().putInt("app_run_count", 1).commit();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        // Twenty seconds of looper time lets the splash's delayed work run until it starts the
        // next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // The intent the splash started is handed to start(Intent), which asserts that it targets
        // MainActivity.
        return start(nextActivity());
    }

    /** MainActivity with request_permission as the panel sends it (11: DeviceActions.openMainScreen). */
    private MainActivity start(int requestPermission) {
        // Value 11 is never put in an extra. The test calls DeviceActions.openMainScreen and then
        // builds whatever intent that call started, so main is opened exactly as that path opens
        // it.
        if (requestPermission == 11) {
            DeviceActions.openMainScreen(app);
            return start(nextActivity());
        }
        return start(new Intent(app, MainActivity.class).putExtra("request_permission", requestPermission));
    }

    private MainActivity start(Intent intent) {
        // Fails at once if the intent points at another screen, so a wrong redirect is not
        // mistaken later for a missing view.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume to a visible state. idle()
        // then runs what those callbacks posted to the main looper, such as showing a sheet.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void tap(MainActivity activity, int id) {
        // Rows drop a tap that comes within 500 ms (wall clock) of the one before.
        try {
            Thread.sleep(600);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        // The click is dispatched synchronously. The idle that follows runs whatever the click
        // handler posted, such as activity starts or fragment transactions.
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private Intent nextActivity() {
        // Pops the most recently started intent, or returns null when none is left. Each call
        // consumes the intent it returns.
        return shadowOf(app).getNextStartedActivity();
    }

    private Fragment sheet(MainActivity activity, String tag) {
        // Sheets are found by the tag main added them under; the result is null when no fragment
        // has that tag.
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Grants the three accesses that make the toggle enable the service instead of opening the
     * permission screen: this package's notification listener, overlay drawing, and exemption from
     * battery optimizations.
     */
    private void grantAccesses() {
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, "com.calrinia.galnovio.service.NotificationService").flattenToString());
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf((PowerManager) app.getSystemService(Context.POWER_SERVICE)).setIgnoringBatteryOptimizations(app.getPackageName(), true);
    }

    @Test
    public void toggle_enablesTheServiceWithAccesses_elseOpensThePermissionScreen() {
        MainActivity activity = launch();
        tap(activity, R.id.toggleControl);
        // Without the accesses, the first tap opens the permission screen and the label keeps the
        // disabled text.
        assertEquals(PermissionNewActivity.class.getName(), nextActivity().getComponent().getClassName());
        android.widget.TextView toggle = activity.findViewById(R.id.toggleControl);
        assertEquals(app.getString(R.string.control_disabled), toggle.getText().toString());

        grantAccesses();
        // After grantAccesses the same row stores ena_control_center, starts NotificationService
        // with data_id_notification 11 and switches the label to the enabled text.
        tap(activity, R.id.toggleControl);
        assertTrue(app.getSharedPreferences("sharedpreferences", 0).getBoolean("ena_control_center", false));
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals("com.calrinia.galnovio.service.NotificationService", service.getComponent().getClassName());
        assertEquals(11, service.getIntExtra("data_id_notification", 0));
        assertEquals(app.getString(R.string.control_enabled), toggle.getText().toString());
    }

    @Test
    public void settingsRows_openTheirScreens() {
        MainActivity activity = launch();
        tap(activity, R.id.languageRow);
        assertEquals(SettingLanguageActivity.class.getName(), nextActivity().getComponent().getClassName());
        // tap() waits 600 ms before each click, so none of these back-to-back row taps is dropped.
        tap(activity, R.id.nightShift);
        assertEquals(NightShiftActivity.class.getName(), nextActivity().getComponent().getClassName());
        tap(activity, R.id.defaultRecord);
        assertEquals(RecorderActivity.class.getName(), nextActivity().getComponent().getClassName());
        // The customize button is found inside the startPage view and clicked directly, without
        // tap's wait. The idle still runs the work the click posted.
        activity.findViewById(R.id.startPage).findViewById(R.id.customize).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(CustomizeActivity.class.getName(), nextActivity().getComponent().getClassName());
        tap(activity, R.id.vibrationSwitch);
        // The vibration switch writes its state to the shared preferences file straight after the
        // click.
        assertTrue(app.getSharedPreferences("sharedpreferences", 0).getBoolean("vibration_control", false));
    }

    @Test
    public void policyRows_openTermsAndTheRateSheet() {
        MainActivity activity = launch();
        tap(activity, R.id.termsPolicy);
        Intent terms = nextActivity();
        assertEquals(Intent.ACTION_VIEW, terms.getAction());
        assertEquals("https://privacy-policy.example/policy", terms.getDataString());
        tap(activity, R.id.rate);
        // The rating decides the route. At 5 stars, rate-now opens the app's store page; in the
        // 2-star pass below, it sends a SENDTO mail intent for feedback instead.
        RateBottomSheet rate = (RateBottomSheet) sheet(activity, "");
        ((android.widget.RatingBar) rate.requireView().findViewById(R.id.ratingBar)).setRating(5f);
        rate.requireView().findViewById(R.id.rateNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.galnovio.controlcenter", nextActivity().getDataString());
        tap(activity, R.id.rate);
        // The sheet is fetched again after the second tap instead of reusing the earlier instance.
        rate = (RateBottomSheet) sheet(activity, "");
        ((android.widget.RatingBar) rate.requireView().findViewById(R.id.ratingBar)).setRating(2f);
        rate.requireView().findViewById(R.id.rateNow).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent feedback = nextActivity();
        assertEquals(Intent.ACTION_SENDTO, feedback.getAction());
        assertTrue(feedback.getDataString().startsWith("mailto:feedback@mail.example"));
        // Only the separator is checked, so the version number itself may change.
        assertTrue(((android.widget.TextView) activity.findViewById(R.id.tvVersion)).getText().toString().contains(" - Version "));
    }

    @Test
    public void requestPermissionExtra_showsItsSheet() {
        // Extras 11 to 14 each make main show a different sheet or the container. 11 goes through
        // DeviceActions.openMainScreen; the others are passed in directly.
        Fragment writeSettings = sheet(start(11), "dialog_permission");
        assertTrue(writeSettings instanceof WriteSettingBottomSheet);
        // goSettings starts two activities, the system write-settings screen and the
        // GuidelineActivity hint, so two intents are popped below.
        writeSettings.requireView().findViewById(R.id.goSettings).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hint opens over the write-settings screen (the latest start comes first).
        Intent hint = nextActivity();
        assertEquals(GuidelineActivity.class.getName(), hint.getComponent().getClassName());
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, nextActivity().getAction());
        // Built from the hint intent itself. 3.5 seconds of looper time is enough for the hint to
        // start finishing without any input.
        GuidelineActivity guideline = Robolectric.buildActivity(GuidelineActivity.class, hint).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        assertTrue(guideline.isFinishing());
        // Granting "modify system settings" there does not open main again with the same sheet.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Once the app-op allows writing, the loop drains every remaining started intent and
        // checks that none of them reopens main.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Settings.System.canWrite(app));
        for (Intent next = nextActivity(); next != null; next = nextActivity()) {
            assertNotEquals(new ComponentName(app, MainActivity.class), next.getComponent());
        }
        assertTrue(sheet(start(12), "dialog_permission") instanceof BluetoothPermissionBottomSheet);
        assertTrue(sheet(start(13), "ThemeApplyDialog") instanceof NotificationPostedBottomSheet);

        // These four flags are stored before start(14); with them set, the container is visible
        // after 450 ms of looper time.
        app.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("ena_control_center", true)
                .putBoolean("add_tooltip_first", true).putBoolean("add_tooltip_second", true)
                .putBoolean("add_tooltip_three", true).apply();
        MainActivity activity = start(14);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(450));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.container).getVisibility());
    }

    @Test
    public void back_showsTheExitSheet_andYesFinishes() {
        // The exit sheet appears only with this remote value set; tearDown clears it again.
        FirebaseRemoteConfig.setRemoteValue("enable_show_dialog_exit", "true");
        MainActivity activity = launch();
        // Back goes through the dispatcher, so main's registered callback handles it and shows the
        // sheet.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        Fragment exit = sheet(activity, "exit");
        assertTrue(exit instanceof ExitAppBottomSheet);
        View yes = exit.requireView().findViewById(R.id.btnYes);
        assertNotNull(yes);
        yes.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
