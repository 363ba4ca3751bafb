/*
 * Checks the three background controls: transparent, image and the blur switch. Each one writes a
 * preference and starts NotificationService with an expected command number. The assertions follow
 * the click order, because nextCommand takes started-service intents one by one from the
 * activity's shadow queue.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.service.NotificationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {
    /**
     * Shared preferences belong to the app, so reading them through the Application sees what the
     * activity wrote.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Pops the activity's next started-service intent, asserts that it targets NotificationService
     * and returns its command extra, or 0 if it is absent.
     */
    private int nextCommand(BackgroundActivity activity) {
        Intent service = shadowOf(activity).getNextStartedService();
        assertEquals(NotificationService.class.getName(), service.getComponent().getClassName());
        return service.getIntExtra("data_id_notification", 0);
    }

    @Test
    public void modeAndBlurWriteThePrefsAndTellTheService() {
        // Customize's background row starts the screen with this intent.
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class, new Intent(app, BackgroundActivity.class)).setup().get();
        SharedPreferences prefs = app.getSharedPreferences("sharedpreferences", 0);

        // Choosing transparent is expected to store wallpaper_ct 2, send command 24 and disable
        // the blur switch.
        activity.findViewById(R.id.view_transparent).performClick();
        assertEquals(2, prefs.getInt("wallpaper_ct", 0));
        assertEquals(24, nextCommand(activity));
        assertFalse(activity.findViewById(R.id.blur_switch).isEnabled());

        activity.findViewById(R.id.view_image).performClick();
        // The image choice is checked only after the looper has run the work it posted.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, prefs.getInt("wallpaper_ct", 0));
        assertEquals(23, nextCommand(activity));

        activity.findViewById(R.id.blur_switch).performClick();
        // The default is true, so this passes only if false was really written.
        assertFalse(prefs.getBoolean("ena_blur", true));
        assertEquals(23, nextCommand(activity));
    }
}
