/*
 * Drives the control-center panel's brightness, volume and alarm sliders with synthetic touch
 * gestures under Robolectric, then checks both the slider progress and the system value behind it.
 * Each test builds a PanelHarness, seeds Settings.System or AudioManager, opens the panel, and
 * feeds gestures through two helpers. The drag helper sends events straight to one slider and ends
 * with PanelHarness.idle(). The swipe helper sends them to the whole panel, so the pager and the
 * sliders compete for the gesture. The assertions expect progress 0..100 to map linearly onto
 * brightness 0..255 and onto each stream's 0..max volume.
 */
package widget.progress;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.media.AudioManager;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.calrinia.galnovio.testing.PanelHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
public class PanelSlidersTest {

    /** Drags the slider up by fraction of its height, finger on its centre. */
    private static void drag(View slider, float fraction) {
        // Touches start at the slider's centre, so a fraction up to 0.5 keeps the finger inside
        // the view, while larger ones, like the 1.0 below, end past its top edge.
        float x = slider.getWidth() / 2f;
        float y = slider.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Five MOVE events 20 ms apart, each one a fifth of the distance: height 400 and fraction
        // 0.5 give y offsets of 40, 80, 120, 160 and 200 above the centre. A negative fraction
        // moves the finger down.
        for (int i = 1; i <= 5; i++) {
            slider.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y - slider.getHeight() * fraction * i / 5, 0));
        }
        // The release lands on the final point, 120 ms after the press.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - slider.getHeight() * fraction, 0));
        PanelHarness.idle();
    }

    @Test
    public void dragsSetBrightnessAndVolume() {
        PanelHarness harness = new PanelHarness();
        AppOpsManager appOps = (AppOpsManager) harness.app.getSystemService(Context.APP_OPS_SERVICE);
        // Allowing the WRITE_SETTINGS app-op for this app's uid and package is the special
        // permission that writing system settings such as brightness requires.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), harness.app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Brightness 51 of 255 is 20%, the progress checked once the panel opens.
        Settings.System.putInt(harness.app.getContentResolver(), "screen_brightness", 51);
        AudioManager audio = (AudioManager) harness.app.getSystemService(Context.AUDIO_SERVICE);
        // Stream 3 is AudioManager.STREAM_MUSIC; it starts at 0, and flags 0 means no volume UI is
        // shown.
        audio.setStreamVolume(3, 0, 0);
        ControlCenterView panel = harness.open();
        assertEquals(20, panel.mViewBright.progressBar.getProgress());

        // Half the slider's height adds 50 to the progress, so 20 becomes 70, and integer division
        // gives a stored brightness of 255 * 70 / 100 = 178.
        drag(panel.mViewBright, 0.5f);
        assertEquals(70, panel.mViewBright.progressBar.getProgress());
        assertEquals(255 * 70 / 100, Settings.System.getInt(harness.app.getContentResolver(), "screen_brightness", -1));

        drag(panel.mViewVolume, 0.6f);
        assertEquals(60, panel.mViewVolume.progressBar.getProgress());
        // Integer division truncates, so a maximum of 15 would give an expected volume of 15 * 60
        // / 100 = 9.
        assertEquals(audio.getStreamMaxVolume(3) * 60 / 100, audio.getStreamVolume(3));

        // On OPPO and OnePlus phones the volume steps there, one step every 100 ms.
        ShadowBuild.setManufacturer("OPPO");
        // A negative fraction drags down by 40, from 60 to 20.
        drag(panel.mViewVolume, -0.4f);
        // Three seconds covers up to 30 steps of 100 ms, so the stepped change has finished before
        // the check.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertEquals(audio.getStreamMaxVolume(3) * 20 / 100, audio.getStreamVolume(3));
        // Put back so the rest of the test runs with a manufacturer other than OPPO.
        ShadowBuild.setManufacturer("Google");

        // A long press expands the slider over the panel.
        long t = SystemClock.uptimeMillis();
        View slider = panel.mViewVolume;
        // No move follows this press; a second of looper time lets a long press fire before the
        // check.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertTrue(panel.mViewVolume.expanded);

        // The release closes the gesture the press opened.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 10, 10, 0));

        // The volume page: the alarm stream's slider (id 1004) sets the alarm volume.
        ProgressSlider alarm = panel.secondPage.findViewById(1004);
        // Stream 4 is AudioManager.STREAM_ALARM; stream and slider both start at 0, so the result
        // of the drag reads directly.
        audio.setStreamVolume(4, 0, 0);
        alarm.setProgress(0);
        // A full height from the centre carries the finger past the top, so the level is expected
        // to reach the stream's maximum.
        drag(alarm, 1.0f);
        assertEquals(audio.getStreamMaxVolume(4), audio.getStreamVolume(4));
    }

    /** A finger's drag on the panel, from (x, y) by dy, in five moves. */
    private static void swipe(View panel, float x, float y, float dy) {
        long t = SystemClock.uptimeMillis();
        // Unlike drag, these events go to the whole panel, so the pager and any slider under the
        // finger compete for them; a negative dy moves up.
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 5; i++) {
            panel.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 20, MotionEvent.ACTION_MOVE, x, y + dy * i / 5, 0));
        }
        panel.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y + dy, 0));
        // A second of looper time lets a page change settle before drawing; createBitmap below
        // throws on a zero width or height, so the panel must already be laid out.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The screen draws the frame the page has settled into.
        panel.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(panel.getWidth(), panel.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void volumePageSliderDragsAndThePageStays() {
        PanelHarness harness = new PanelHarness();
        AudioManager audio = (AudioManager) harness.app.getSystemService(Context.AUDIO_SERVICE);
        audio.setStreamVolume(4, 0, 0);
        ControlCenterView panel = harness.open();
        // An upward swipe on the panel shows the volume page.
        swipe(panel, panel.getWidth() / 2f, panel.getHeight() * 0.9f, -panel.getHeight() * 0.6f);
        // Starting at 90% of the height and moving up 60% of it, the finger ends at 30%, and the
        // pager is expected on its second item, index 1.
        assertEquals(1, panel.pager.getCurrentItem());

        // The alarm slider (id 1004), dragged up over 70% of its height.
        ProgressSlider alarm = panel.secondPage.findViewById(1004);
        // The window position serves as panel coordinates, which holds only while the panel's
        // top-left corner sits at the window origin.
        int[] at = new int[2];
        alarm.getLocationInWindow(at);
        // Starting 90% down the slider and moving up 70% of its height, the gesture goes through
        // the panel; the page must stay at 1 while the alarm volume becomes 70% of its maximum.
        swipe(panel, at[0] + alarm.getWidth() / 2f, at[1] + alarm.getHeight() * 0.9f, -alarm.getHeight() * 0.7f);
        assertEquals(1, panel.pager.getCurrentItem());
        assertEquals(audio.getStreamMaxVolume(4) * 70 / 100, audio.getStreamVolume(4));

        // Set elsewhere, the level shows at the next opening.
        audio.setStreamVolume(4, audio.getStreamMaxVolume(4), 0);
        // Reopened by a swipe rather than open(), the panel is expected to show the maximum as 100
        // on the slider's big progress bar.
        panel.closePanel();
        harness.swipeOpen();
        assertEquals(100, alarm.getProgressBig().getProgress());
    }
}
