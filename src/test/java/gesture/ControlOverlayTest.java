/*
 * Exercises the control center overlay's touch and tooltip behaviour through PanelHarness. A tap
 * in the strip below the controls closes the window. A sideways drag slides the panel right and
 * closes it once the looper has run on. With fresh preferences, three tooltips lead through the
 * panel across two openings, each saving its progress in shared preferences and detaching
 * panelView when its step ends.
 */
package gesture;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.calrinia.galnovio.testing.PanelHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
public class ControlOverlayTest {

    @Test
    public void tapOutsideTheControlsClosesPanel() {
        PanelHarness h = new PanelHarness();
        // add_tooltip_three is the flag the tooltip test sees set when the tour ends, so these
        // touch tests start with the tour marked finished.
        h.app.getSharedPreferences("sharedpreferences", 0).edit().putInt("anim_mode", 0).putBoolean("add_tooltip_three", true).commit();
        ControlCenterView panel = h.open();
        assertTrue(h.service.isWindowShown());
        // A tap on the first page below the controls.
        long t = android.os.SystemClock.uptimeMillis();
        // The tap lands 15 px above the panel's bottom at x=5; for example, a 1920 px tall panel
        // gets y=1905.
        float y = panel.getHeight() - 15;
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, 5, y, 0));
        // The close runs on the main looper, so the looper is idled before the check.
        PanelHarness.idle();
        assertFalse(h.service.isWindowShown());
    }

    @Test
    public void aSidewaysDragPushesThePanelOut() {
        PanelHarness h = new PanelHarness();
        h.app.getSharedPreferences("sharedpreferences", 0).edit().putInt("anim_mode", 0).putBoolean("add_tooltip_three", true).commit();
        ControlCenterView panel = h.open();
        // From below the controls towards the right edge, where the handle is.
        long t = android.os.SystemClock.uptimeMillis();
        float y = panel.getHeight() - 15;
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 5, y, 0));
        for (int i = 1; i <= 8; i++) {
            // Eight moves 40 px apart and 16 ms apart, from x=5 to x=325.
            panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + i * 16, android.view.MotionEvent.ACTION_MOVE, 5 + 40 * i, y, 0));
        }
        // Checked mid-drag, before UP, while the panel follows the finger.
        assertTrue(panel.getTranslationX() > 0);
        panel.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 150, android.view.MotionEvent.ACTION_UP, 325, y, 0));
        // One second of looper time lets the slide-out finish before the window is checked.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(h.service.isWindowShown());
    }

    @Test
    public void tooltipsLeadThroughThePanel() {
        PanelHarness h = new PanelHarness();
        // Default preferences: no tooltip flag is saved yet, so the tour starts.
        h.open();
        ControlOverlay overlay = h.service.controlCenter;
        assertTrue(overlay.panelView.getParent() != null);
        assertEquals(View.VISIBLE, overlay.panelView.firstTooltip.getVisibility());
        // The first step saves add_tooltip_first and detaches panelView.
        overlay.panelView.firstTooltip.performClick();
        PanelHarness.idle();
        assertTrue(h.app.getSharedPreferences("sharedpreferences", 0).getBoolean("add_tooltip_first", false));
        assertTrue(overlay.panelView.getParent() == null);

        // Next opening: the second tooltip; tapping it turns to the second page and shows the third.
        overlay.collapse();
        PanelHarness.idle();
        // An extra second of looper time for the collapse to finish before the panel opens again.
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        overlay.expandPanel();
        PanelHarness.idle();
        assertEquals(View.VISIBLE, overlay.panelView.secondTooltip.getVisibility());
        overlay.panelView.secondTooltip.performClick();
        PanelHarness.idle();
        assertEquals(1, overlay.controlPanel.getViewPager().getCurrentItem());
        assertEquals(View.VISIBLE, overlay.panelView.thirdTooltip.getVisibility());
        // Back on the first page the tour is over.
        overlay.controlPanel.getViewPager().setCurrentItem(0, false);
        PanelHarness.idle();
        assertTrue(h.app.getSharedPreferences("sharedpreferences", 0).getBoolean("add_tooltip_three", false));
        assertTrue(overlay.panelView.getParent() == null);
    }
}
