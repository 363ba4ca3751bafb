/*
 * Drives the night shift screen under Robolectric through PanelHarness, reading and writing the
 * "sharedpreferences" file the screen uses. It covers the switch, which acts only with
 * "ena_control_center" set; a picked window whose wake-up alarms are looked up in
 * ShadowAlarmManager and fired; the end time's "(next day)" label; the warmth slider; and back
 * with the reopen extra. NightShiftScheduler keeps its handler and alarm listeners in static
 * fields, so each test ends by cancelling them.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.testing.PanelHarness;

import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.widget.ProgressSeekBar;
import scheduler.NightShiftScheduler;

@RunWith(RobolectricTestRunner.class)
public class NightShiftActivityTest {
    private final PanelHarness harness = new PanelHarness();
    private final SharedPreferences prefs = harness.app.getSharedPreferences("sharedpreferences", 0);

    @After
    public void tearDown() {
        // Without this, alarms armed by one test could still be listed or fire during the next.
        NightShiftScheduler.cancel();
    }

    /** The screen as the main screen's Night Shift row opens it (or with extra). */
    private NightShiftActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume; idling afterwards runs what
        // it posted, so the views already reflect the stored prefs.
        NightShiftActivity activity = Robolectric.buildActivity(NightShiftActivity.class, intent).setup().get();
        PanelHarness.idle();
        return activity;
    }

    private NightShiftActivity open() {
        return open(new Intent(harness.app, NightShiftActivity.class));
    }

    private static void click(NightShiftActivity activity, int id) {
        activity.findViewById(id).performClick();
        PanelHarness.idle();
    }

    /** Taps a time row's button and picks the time in the 24-hour dialog. */
    private static void pick(NightShiftActivity activity, int button, int hour, int minute) {
        click(activity, button);
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        // The positive button hands the chosen time to the screen as a user's confirm would.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        PanelHarness.idle();
    }

    private static String text(NightShiftActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The wall clock when the window was picked. */
    private LocalDateTime clock;

    /**
     * Sets off the alarm armed for the next hh:mm on the wall clock, one that wakes the device, so
     * that deep sleep can't delay it.
     */
    private void goOff(int hour, int minute) {
        // Picks the day the way NightShiftScheduler does: hh:mm today, or tomorrow when that is
        // not after the clock. With the clock at 22:10, goOff(21, 30) looks for 21:30 the next
        // day.
        LocalDateTime next = clock.toLocalDate().atTime(hour, minute);
        if (!next.isAfter(clock)) {
            next = next.plusDays(1);
        }
        // The system default zone matches the Calendar the scheduler uses, so these millis equal
        // its trigger time.
        long at = next.atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        ShadowAlarmManager alarms = shadowOf(harness.app.getSystemService(AlarmManager.class));
        for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
            // Both the wake-up type and the exact time must match; only the first match is fired,
            // and idling then lets the listener's work run.
            if (alarm.getType() == AlarmManager.RTC_WAKEUP && alarm.getTriggerAtMs() == at) {
                alarms.fireAlarm(alarm);
                PanelHarness.idle();
                return;
            }
        }
        throw new AssertionError("no wake-up alarm at " + next);
    }

    @Test
    public void nightShiftSwitch_onlyWithTheControlCenterEnabled_tintsThePanel() {
        harness.open();
        // Control center is turned off and earlier service starts cleared, so the null check below
        // sees only what the switch starts.
        prefs.edit().putBoolean("ena_control_center", false).commit();
        shadowOf(harness.app).clearStartedServices();
        NightShiftActivity activity = open();
        click(activity, R.id.night_shift_switch);
        assertEquals("Please enable Control Center first!", ShadowToast.getTextOfLatestToast());
        assertFalse(prefs.getBoolean("night_shift", false));
        assertNull(shadowOf(harness.app).getNextStartedService());

        // With control center enabled, the same tap turns night shift on and starts the service
        // with id 13.
        prefs.edit().putBoolean("ena_control_center", true).commit();
        click(activity, R.id.night_shift_switch);
        assertTrue(prefs.getBoolean("night_shift", false));
        Intent command = shadowOf(harness.app).getNextStartedService();
        assertEquals(13, command.getIntExtra("data_id_notification", 0));
        // Robolectric records started services without running them, so the intent is handed to
        // the harness's service by hand.
        harness.service.onStartCommand(command, 0, 2);
        assertTrue(harness.service.controlCenter.isNightShiftShown());
    }

    @Test
    public void schedule_picksTheWindow_thenSwitchesNightShiftAtItsStartAndEnd() {
        prefs.edit().putBoolean("ena_control_center", true).commit();
        NightShiftActivity activity = open();
        // Defaults before any pick: 07:00 is earlier than 22:00, so the end carries the suffix.
        assertEquals("22:00", text(activity, R.id.start_time_text));
        assertEquals("07:00 (next day)", text(activity, R.id.end_time_text));
        // With schedule mode off, a time button shows this toast.
        click(activity, R.id.start_time_button);
        assertEquals("Please turn on schedule mode!", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.schedule_switch);
        assertTrue(prefs.getBoolean("scheduled", false));
        pick(activity, R.id.start_time_button, 21, 30);
        pick(activity, R.id.end_time_button, 6, 15);
        // Taken right after the picks, close to when the screen armed the alarms, so goOff
        // computes the same trigger days.
        clock = LocalDateTime.now();
        assertEquals("21:30", prefs.getString("time_from", ""));
        assertEquals("06:15", prefs.getString("time_to", ""));
        assertEquals("06:15 (next day)", text(activity, R.id.end_time_text));

        // Cleared so the next read sees the service start made by the start alarm.
        shadowOf(harness.app).clearStartedServices();
        goOff(21, 30);
        assertTrue(prefs.getBoolean("night_shift", false));
        assertEquals(13, shadowOf(harness.app).getNextStartedService().getIntExtra("data_id_notification", 0));
        goOff(6, 15);
        assertFalse(prefs.getBoolean("night_shift", true));

        click(activity, R.id.schedule_switch);
        assertFalse(prefs.getBoolean("scheduled", true));
        // Each alarm that fired re-armed itself for the next day, so an empty list shows that
        // switching schedule mode off cancelled them.
        assertTrue(shadowOf(harness.app.getSystemService(AlarmManager.class)).getScheduledAlarms().isEmpty());
    }

    @Test
    public void endTime_showsTheNextDaySuffixOnlyWhenTheWindowCrossesMidnight() {
        // Schedule mode is preset, so the time buttons open their dialogs without the toast.
        prefs.edit().putBoolean("ena_control_center", true).putBoolean("scheduled", true).commit();
        NightShiftActivity activity = open();
        // 06:00 to the default 07:00 stays within one day; an end equal to the start gets no
        // suffix either; only moving the start to 23:30 puts 06:00 on the next day.
        pick(activity, R.id.start_time_button, 6, 0);
        assertEquals("07:00", text(activity, R.id.end_time_text));
        pick(activity, R.id.end_time_button, 6, 0);
        assertEquals("06:00", text(activity, R.id.end_time_text));
        pick(activity, R.id.start_time_button, 23, 30);
        assertEquals("06:00 (next day)", text(activity, R.id.end_time_text));
    }

    @Test
    public void warmthSlider_storesTheColourAndTellsTheService() {
        NightShiftActivity activity = open();
        ProgressSeekBar slider = findSlider(activity.findViewById(R.id.scroll_night_shift));
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A drag at mid-height from 20% through 40% to 60% of the width; the stored progress of 60
        // matches the fraction where it was lifted.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, slider.getWidth() * 0.2f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, slider.getWidth() * 0.4f, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, slider.getWidth() * 0.6f, y, 0));
        PanelHarness.idle();

        assertEquals(60, prefs.getInt("color_night_shift_progress", 0));
        assertEquals(Color.argb(110, 0xff, 0xd9, 0x25), prefs.getInt("color_night_shift", 0));
        assertEquals(13, shadowOf(harness.app).getNextStartedService().getIntExtra("data_id_notification", 0));
    }

    @Test
    public void back_opensMainWhenReopenedFromItsNotification() {
        // With this extra set, back starts MainActivity and the screen finishes.
        NightShiftActivity activity = open(new Intent(harness.app, NightShiftActivity.class).putExtra("re_open_night_shift_screen", 112));
        click(activity, R.id.back_screen);
        assertEquals(MainActivity.class.getName(), shadowOf(harness.app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    /**
     * Depth-first in child order: returns the first ProgressSeekBar found, or null when the tree
     * has none.
     */
    private static ProgressSeekBar findSlider(View view) {
        if (view instanceof ProgressSeekBar) {
            return (ProgressSeekBar) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                ProgressSeekBar found = findSlider(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
