/*
 * Tests the drawer position screen. One test works through the side button, the colour wheel
 * dialog and four seek bars; each writes a preference and sends command 10, or 18 for vertical
 * position. Back then returns RESULT_OK, and Customize must offer the enable-control sheet. A
 * second test checks that the size bar reopens at the value set before. Commands are read from the
 * queue one per change, in action order.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.screen.dialog.RequireEnableControlBottomSheet;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.testing.CustomizeHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.colorwheel.ColorWheelView;
import app.receiver.AppDialog;
import app.widget.ColorPreviewRow;
import app.widget.CustomPositionLayout;
import app.widget.SeekBarLayout;

@RunWith(RobolectricTestRunner.class)
public class CustomPositionActivityTest {
    private CustomPositionActivity screen;

    /**
     * Pops the next started-service intent, checks that it targets NotificationService and returns
     * its command extra, or 0 if it is absent.
     */
    private int nextCommand() {
        Intent service = shadowOf(screen).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        return service.getIntExtra("data_id_notification", 0);
    }

    /**
     * Sends one synthetic touch at (x, y) with the current uptime, then recycles the pooled event.
     */
    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** Drags a seek bar from its start to half its width and lets go. */
    private void slideHalfway(SeekBarLayout bar) {
        View seekBar = bar.seekBar;
        touch(seekBar, MotionEvent.ACTION_DOWN, 0, 1);
        touch(seekBar, MotionEvent.ACTION_MOVE, seekBar.getWidth() / 4f, 1);
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() / 2f, 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void eachControlWritesItsSettingAndTellsTheServiceThenBackReturnsToCustomize() throws InterruptedException {
        CustomizeHarness customize = CustomizeHarness.start();
        screen = customize.open(R.id.drawer_position, CustomPositionActivity.class).get();
        // The control center is off, so the screen says its changes show later.
        assertEquals(screen.getString(R.string.txt_background_is_inactive), ShadowToast.getTextOfLatestToast());
        // Changes are stored in the "sharedpreferences" file, read here in mode 0.
        SharedPreferences prefs = screen.getSharedPreferences("sharedpreferences", 0);
        // The screen's controls are all inside the layout held as the first child of the scroll
        // view.
        CustomPositionLayout layout = (CustomPositionLayout) ((ViewGroup) screen.findViewById(R.id.scroll_view)).getChildAt(0);

        // Side: the left button.
        layout.findViewById(3).performClick();
        // The button with id 3 stores 3 in orientation_view and sends command 10.
        assertEquals(3, prefs.getInt("orientation_view", 0));
        assertEquals(10, nextCommand());

        // Colour: the wheel's right edge is pure red; apply takes it.
        ColorPreviewRow row = (ColorPreviewRow) ((ViewGroup) layout.getChildAt(3)).getChildAt(0);
        // Tapping the colour preview opens an AppDialog; ShadowDialog returns the one shown most
        // recently.
        row.preview.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppDialog dialog = (AppDialog) ShadowDialog.getLatestDialog();
        // The wheel sits somewhere inside the dialog's view tree, so it is found by a recursive
        // search.
        ColorWheelView wheel = findWheel(dialog.getWindow().getDecorView());
        touch(wheel, MotionEvent.ACTION_DOWN, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        touch(wheel, MotionEvent.ACTION_UP, wheel.getWidth() - 1, wheel.getHeight() / 2f);
        // The colour is stored only after the positive button is pressed, not on the touch itself.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Color.RED, prefs.getInt("color_notification", 0));
        assertEquals(10, nextCommand());

        // Transparency, width, height (10) and vertical position (18), each halfway.
        slideHalfway(layout.alphaSeek);
        // Halfway on the alpha bar stores 128 and rewrites the colour with that alpha, giving
        // argb(128, 255, 0, 0). This check depends on the red chosen in the colour step before it.
        assertEquals(128, prefs.getInt("alpha_notification", 0));
        assertEquals(Color.argb(128, 255, 0, 0), prefs.getInt("color_notification", 0));
        assertEquals(10, nextCommand());
        slideHalfway(layout.offsetSeek);
        // Only the presence of the width and height values is checked, not their amounts.
        assertTrue(prefs.contains("width_notification"));
        assertEquals(10, nextCommand());
        slideHalfway(layout.sizeSeek);
        assertTrue(prefs.contains("height_notification"));
        assertEquals(10, nextCommand());
        slideHalfway(layout.heightSeek);
        // The vertical position is stored as the bar's current progress cut down to an int, and it
        // sends command 18 rather than 10.
        assertEquals((int) layout.heightSeek.seekBar.getCurrentProgress(), prefs.getInt("position_with_vertical", -1));
        assertEquals(18, nextCommand());

        // The back arrow returns the result that makes Customize offer to switch the control center on.
        screen.findViewById(R.id.back_screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
        // returnFrom hands the screen's result to Customize, which then adds the sheet that asks
        // to enable the control.
        customize.returnFrom(screen);
        boolean offered = false;
        for (Fragment fragment : customize.customize.getSupportFragmentManager().getFragments()) {
            // |= keeps the flag true once any fragment matches.
            offered |= fragment instanceof RequireEnableControlBottomSheet;
        }
        assertTrue(offered);
    }

    @Test
    public void theHeightSliderReopensAtTheValueSet() {
        // A plain intent with no extras, the same one used for both openings.
        Intent open = new Intent(RuntimeEnvironment.getApplication(), CustomPositionActivity.class); // as Customize's row opens it
        screen = Robolectric.buildActivity(CustomPositionActivity.class, open).setup().get();
        View seekBar = ((CustomPositionLayout) ((ViewGroup) screen.findViewById(R.id.scroll_view)).getChildAt(0)).sizeSeek.seekBar;
        touch(seekBar, MotionEvent.ACTION_DOWN, 0, 1);
        // Releasing at 0.905 of the width, for example x 905 on a bar 1000 wide, is expected to
        // come back as 90 on reopening.
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() * 0.905f, 1);
        screen.findViewById(R.id.back_screen).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // A new activity built from the same intent has to read the stored value back to show 90.
        screen = Robolectric.buildActivity(CustomPositionActivity.class, open).setup().get();
        CustomPositionLayout reopened = (CustomPositionLayout) ((ViewGroup) screen.findViewById(R.id.scroll_view)).getChildAt(0);
        assertEquals(90, reopened.sizeSeek.seekBar.getCurrentProgress());
    }

    /**
     * Searches the tree depth first and returns the first ColorWheelView found, or null if there
     * is none.
     */
    private static ColorWheelView findWheel(View view) {
        if (view instanceof ColorWheelView) {
            return (ColorWheelView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ColorWheelView found = findWheel(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
