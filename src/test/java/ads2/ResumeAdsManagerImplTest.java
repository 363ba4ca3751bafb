/*
 * Checks that leaving the app and coming back shows an app-open ad. The test starts the startup
 * provider so the process lifecycle is tracked, then launches MainActivity and lets two seconds of
 * main-looper time pass. It records whatever dialog is latest, stops and restarts the activity
 * with a two-second idle after each step, and expects a new dialog that holds an ad and is no
 * longer showing.
 */
package ads2;

import static com.calrinia.galnovio.testing.AdScreens.showsAd;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.testing.TrackingEvents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ResumeAdsManagerImplTest {
    @Test
    public void returningToTheApp_showsTheAppOpenAd() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        TrackingEvents.reset(app, "http://127.0.0.1:" + TrackingEvents.freePort() + "/");
        // The platform starts the manifest's startup provider (the process lifecycle) with the process.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.galnovio.controlcenter.androidx-startup");
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        // This may be null or a dialog from the launch.
        Dialog before = ShadowDialog.getLatestDialog();
        // The user leaves the app and comes back to it.
        main.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        main.start().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Dialog ad = ShadowDialog.getLatestDialog();
        // assertNotSame proves the ad dialog was created on return, not left over from startup.
        assertNotSame(before, ad);
        assertTrue(showsAd(ad.getWindow().getDecorView()));
        assertFalse(ad.isShowing());
    }
}
