/*
 * Drives the animation editor from start to finish under Robolectric. It opens the editor from
 * Customize, picks the slide style in the style dialog and releases the speed bar. After each
 * change it checks the stored preferences and the command sent to NotificationService, then checks
 * the Lottie preview and the result that back returns. Clicks post their work to the main looper,
 * so each step idles it before asserting. nextCommand takes started-service intents one at a time,
 * so the checks must follow the order of the actions.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.screen.dialog.ChangeAnimationStyleDialog;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.testing.CustomizeHarness;
import com.calrinia.galnovio.testing.TestContent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.widget.SeekBarLayout;

@RunWith(RobolectricTestRunner.class)
public class AnimationEditActivityTest {
    /**
     * Holds the screen under test; nextCommand reads started services from this activity's shadow,
     * so it must be set first.
     */
    private AnimationEditActivity screen;

    /**
     * Takes the oldest started-service intent not yet read, asserts it targets NotificationService
     * and returns its "data_id_notification" extra, or 0 if the extra is absent; each change that
     * sends a command needs its own call.
     */
    private int nextCommand() {
        Intent service = shadowOf(screen).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        return service.getIntExtra("data_id_notification", 0);
    }

    /**
     * Sends one synthetic touch at (x, 1) stamped with the current uptime, then recycles the
     * pooled event once dispatch returns.
     */
    private static void touch(View view, int action, float x) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, 1, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void slideAndSpeedThreeAreStoredPreviewedAndBackReturnsToCustomize() throws InterruptedException {
        CustomizeHarness customize = CustomizeHarness.start();
        screen = customize.open(R.id.animation_layout, AnimationEditActivity.class).get();
        // Reads the same preferences file, in mode 0, that the screen writes to.
        SharedPreferences prefs = screen.getSharedPreferences("sharedpreferences", 0);

        // The style dialog: slide.
        screen.findViewById(R.id.image_change_anim).performClick();
        // The dialog is shown through the fragment manager, which commits asynchronously, so the
        // looper must run before the dialog can be found among the fragments.
        shadowOf(Looper.getMainLooper()).idle();
        // If more than one style dialog is attached, the last one in the list wins; if none is,
        // dialog stays null and the click below throws.
        ChangeAnimationStyleDialog dialog = null;
        for (androidx.fragment.app.Fragment fragment : screen.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ChangeAnimationStyleDialog) {
                dialog = (ChangeAnimationStyleDialog) fragment;
            }
        }
        dialog.getDialog().findViewById(R.id.checkedSlide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Choosing slide is expected to store anim_mode 2 with mode_slide true and to send exactly
        // one command, 25.
        assertEquals(2, prefs.getInt("anim_mode", -1));
        assertTrue(prefs.getBoolean("mode_slide", false));
        assertEquals(25, nextCommand());

        // The speed bar (0..5): let go at 3.
        SeekBarLayout bar = (SeekBarLayout) ((ViewGroup) screen.findViewById(R.id.scroll_animation)).getChildAt(0);
        View seekBar = bar.seekBar;
        touch(seekBar, MotionEvent.ACTION_DOWN, 0);
        // The release point 3.5/5 of the width lies midway between the 3 and 4 marks of a 0..5
        // bar; with a width of 500 the touch lands at x 350, and the test expects 3 to be stored.
        touch(seekBar, MotionEvent.ACTION_UP, seekBar.getWidth() * 3.5f / 5);
        shadowOf(Looper.getMainLooper()).idle();
        // The speed is read back with getLong, so it must have been stored as a long.
        assertEquals(3, prefs.getLong("value_speed_anim", -1));
        assertEquals(25, nextCommand());

        // The preview plays the slide animation.
        LottieAnimationView preview = screen.findViewById(R.id.lottie_preview);
        assertEquals(View.VISIBLE, preview.getVisibility());
        // The title is compared with a string resource looked up by its raw id.
        assertEquals(screen.getString(2131952176), ((android.widget.TextView) screen.findViewById(R.id.title_text)).getText().toString());
        // Lottie loads the composition asynchronously, so the test polls until it exists before
        // reading its layers.
        TestContent.waitFor(() -> preview.getComposition() != null);
        // The first layer's name tells which animation the preview loaded.
        assertEquals("slide", preview.getComposition().getLayers().get(0).getName());

        // Back returns the result Customize looks for.
        screen.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // Customize is expected to receive the key_show_dialog extra with the value
        // show_dialog_require.
        assertEquals("show_dialog_require", shadowOf(screen).getResultIntent().getStringExtra("key_show_dialog"));
        assertTrue(screen.isFinishing());
    }
}
