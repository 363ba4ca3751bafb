/*
 * Checks under Robolectric that the customize screen's preview shows the saved control types in
 * saved order, and that a tap on its music card's position bar dispatches without throwing, since
 * nothing is asserted after it.
 */
package com.calrinia.galnovio.screen.activity;

import static com.calrinia.galnovio.testing.CustomizeHarness.list;
import static com.calrinia.galnovio.testing.CustomizeHarness.shown;
import static com.calrinia.galnovio.testing.CustomizeHarness.types;
import static org.junit.Assert.assertEquals;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.calrinia.galnovio.testing.CustomizeHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.widget.VolumeSeekBar;

@RunWith(RobolectricTestRunner.class)
public class CustomizeActivityTest {
    @Test
    public void thePreviewShowsTheSavedControls() throws InterruptedException {
        // The types are saved before start(), and the check below compares them in this same
        // order.
        CustomizeHarness.saveControls(7, 3, 10);
        CustomizeHarness customize = CustomizeHarness.start();
        assertEquals(list(7, 3, 10), types(shown(customize.customize.getWindow().getDecorView())));

        // A tap on the preview music card's position bar, with no session to seek, is taken quietly.
        VolumeSeekBar bar = customize.customize.controlPreviewInflater.musicView.progressBar;
        long t = SystemClock.uptimeMillis();
        // Both events share downTime t and come 50 ms apart, so the bar sees one short tap at x 5.
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 2, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 2, 0));
    }
}
