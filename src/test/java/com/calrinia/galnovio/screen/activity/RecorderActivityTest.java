/*
 * Checks that choosing an app in RecorderActivity makes the panel's recorder control open that
 * app. Two apps are installed, and the saved controls hold a single type 5 control. The test waits
 * until both rows are bound with icons and taps the Notes row. The package is stored under
 * recorder_app, Done finishes the screen, and tapping the panel's first saved control starts an
 * activity in that package.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.controlcenter.custom.LayoutCustomControl;
import com.calrinia.galnovio.testing.PanelHarness;
import com.calrinia.galnovio.testing.TestApps;
import com.calrinia.galnovio.testing.TestContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RecorderActivityTest {

    @Test
    public void pickingAnApp_makesItThePanelsRecorder() throws Exception {
        PanelHarness harness = new PanelHarness();
        TestApps.install("com.example.capture", "Capture");
        TestApps.install("com.example.notes", "Notes");
        // Leaves exactly one saved control, the one tapped at the end through
        // savedControlViews.get(0).
        harness.app.getSharedPreferences("sharedpreferences", 0).edit().putString("arr_control", "[{\"type\":5}]").commit();
        ControlCenterView panel = harness.open();

        RecorderActivity activity = Robolectric.buildActivity(RecorderActivity.class,
                new Intent(harness.app, RecorderActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_apps);
        // The list is not filled by the time setup returns, so waitFor polls until the adapter
        // exists and both installed apps have a row.
        TestContent.waitFor(() -> list.getAdapter() != null && list.getChildCount() == 2);
        View notes = null;
        for (int i = 0; i < list.getChildCount(); i++) {
            LayoutCustomControl row = list.getChildAt(i).findViewById(R.id.customSwitchButton);
            assertNotNull(row.getIconView().getDrawable());
            if (row.getLabelView().getText().toString().equals("Notes")) {
                notes = list.getChildAt(i);
            }
        }

        // The list ignores taps in its first 400 ms (wall clock).
        Thread.sleep(450);
        // notes is still null if no row is labelled Notes, and this click then throws.
        notes.performClick();
        PanelHarness.idle();
        assertEquals("com.example.notes", harness.app.getSharedPreferences("sharedpreferences", 0).getString("recorder_app", ""));
        assertEquals(harness.app.getString(R.string.recorder_selected), ShadowToast.getTextOfLatestToast());
        // Done closes the screen (after the interstitial) back to the main screen it came from.
        activity.findViewById(R.id.done_btn).performClick();
        // The screen finishes only after the interstitial, so its finishing is polled for.
        TestContent.waitFor(activity::isFinishing);

        PanelHarness.tap(panel.savedControlViews.get(0), panel.savedControlViews.get(0));
        TestContent.waitFor(() -> shadowOf(harness.app).peekNextStartedActivity() != null);
        // Only the package is compared, so any activity of the Notes app passes.
        assertEquals("com.example.notes", shadowOf(harness.app).getNextStartedActivity().getComponent().getPackageName());
    }
}
