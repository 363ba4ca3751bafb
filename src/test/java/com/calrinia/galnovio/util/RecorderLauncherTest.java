/*
 * Checks what a tap on the panel's one saved control, of type 5, starts. With no recorder app
 * installed it opens RecorderActivity in a fresh task with back state 0 and shows a not-found
 * toast, and back from that screen starts MainActivity. Once a recorder package is installed the
 * same tap opens that package, and it still does after "recorder_app" names a package that is not
 * installed.
 */
package com.calrinia.galnovio.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.screen.activity.RecorderActivity;
import com.calrinia.galnovio.testing.PanelHarness;
import com.calrinia.galnovio.testing.TestApps;
import com.calrinia.galnovio.testing.TestContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
public class RecorderLauncherTest {

    @Test
    public void withNoRecorderChosenOrItsAppGone_thePanelStartsARecorderApp_elseTheChooser() throws Exception {
        PanelHarness harness = new PanelHarness();
        // A one-entry JSON array, so savedControlViews.get(0) is this control's view.
        harness.app.getSharedPreferences("sharedpreferences", 0).edit().putString("arr_control", "[{\"type\":5}]").commit();
        ControlCenterView panel = harness.open();
        PanelHarness.tap(panel.savedControlViews.get(0), panel.savedControlViews.get(0));
        // Polls until an activity start is recorded instead of reading once, so the check does not
        // depend on when the launch lands.
        TestContent.waitFor(() -> shadowOf(harness.app).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(harness.app).getNextStartedActivity();
        assertEquals(RecorderActivity.class.getName(), chooser.getComponent().getClassName());
        assertEquals(0, chooser.getIntExtra("back_state_recorder", -1));
        // Masked so only these two flags are compared; any others on the intent are allowed.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, chooser.getFlags() & (Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        // The toast joins the string resource, a space and the app's own package name.
        assertEquals(harness.app.getString(R.string.device_not_find_version) + " " + harness.app.getPackageName(), ShadowToast.getTextOfLatestToast());

        // The chooser opened this way goes back to the main screen.
        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class, chooser).setup().get();
        activity.findViewById(R.id.tv_back_record).performClick();
        PanelHarness.idle();
        assertEquals(MainActivity.class.getName(), shadowOf(harness.app).getNextStartedActivity().getComponent().getClassName());

        TestApps.install("recorderpro.screen", "Recorder Pro");
        // The panel is opened again by swipe before each further tap.
        harness.swipeOpen();
        PanelHarness.tap(panel.savedControlViews.get(0), panel.savedControlViews.get(0));
        TestContent.waitFor(() -> shadowOf(harness.app).peekNextStartedActivity() != null);
        assertEquals("recorderpro.screen", shadowOf(harness.app).getNextStartedActivity().getComponent().getPackageName());

        // A chosen recorder that has since been uninstalled: the search runs as if none was chosen.
        harness.app.getSharedPreferences("sharedpreferences", 0).edit().putString("recorder_app", "uninstalled.recorder").commit();
        // The earlier getNextStartedActivity call took the previous start off the queue, so the
        // wait below sees only the new one.
        harness.swipeOpen();
        PanelHarness.tap(panel.savedControlViews.get(0), panel.savedControlViews.get(0));
        TestContent.waitFor(() -> shadowOf(harness.app).peekNextStartedActivity() != null);
        assertEquals("recorderpro.screen", shadowOf(harness.app).getNextStartedActivity().getComponent().getPackageName());
    }
}
