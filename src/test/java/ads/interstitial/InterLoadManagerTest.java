/*
 * Robolectric tests for the interstitial shown between the main screen and the night shift screen.
 * Before each test, setUp resets event tracking, starts the androidx startup provider and switches
 * on the remote flag. Each test then opens MainActivity and taps the night shift row through
 * tapNightShift. With an ad available, NightShiftActivity starts only after the ad dialog has been
 * shown and closed. When ad loads fail, NightShiftActivity starts at once. tearDown clears the
 * static failure flag and the remote values, so neither carries into a later test.
 */
package ads.interstitial;

import static com.calrinia.galnovio.testing.AdScreens.showsAd;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.startup.InitializationProvider;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.screen.activity.NightShiftActivity;
import com.calrinia.galnovio.testing.TrackingEvents;
import com.google.android.gms.ads.StandIn;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class InterLoadManagerTest {
    /**
     * This is Robolectric's application for the test that is running.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Points TrackingEvents at an unused local port, so each test starts with its own
        // endpoint.
        TrackingEvents.reset(app, "http://127.0.0.1:" + TrackingEvents.freePort() + "/");
        // The platform starts the manifest's startup provider with the process (Robolectric does not).
        Robolectric.setupContentProvider(InitializationProvider.class, "com.galnovio.controlcenter.androidx-startup");
        // The remote flag that puts an interstitial before the main screen's rows.
        FirebaseRemoteConfig.setRemoteValue("config_inter_main_screen", "true");
    }

    @After
    public void tearDown() {
        // Both settings are static; without this reset, the load failure set in the second test
        // would reach any test that runs after it.
        StandIn.setLoadsFail(false);
        FirebaseRemoteConfig.clearRemoteValues();
    }

    /** The main screen as the splash opens it (it preloads the interstitial), then a tap on the night shift row. */
    private void tapNightShift() throws InterruptedException {
        // setup() runs create, start and resume; the main-looper idle that follows lets the
        // preload posted during startup run.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Forgets the activities started during setup, so the assertions below see only what the
        // tap started.
        shadowOf(app).clearNextStartedActivities();
        // Rows drop a tap that comes within 500 ms (wall clock) of the one before.
        Thread.sleep(600);
        activity.findViewById(R.id.nightShift).performClick();
    }

    @Test
    public void theNextScreenOpensAfterTheInterstitialCloses() throws Exception {
        tapNightShift();
        // The test advances 500 ms of main-looper time here and 500 ms more below; nothing has
        // started at 500 ms, and by 1000 ms the ad has come and gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // The loading screen is up; the ad comes after it.
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        Dialog ad = ShadowDialog.getLatestDialog();
        // The latest dialog carries the ad and has already closed; only then is NightShiftActivity
        // found as the started activity.
        assertTrue(showsAd(ad.getWindow().getDecorView()));
        assertTrue(!ad.isShowing());
        assertEquals(NightShiftActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutAnAd_theNextScreenOpensAtOnce() throws Exception {
        // Loads are set to fail before the main screen opens, so no interstitial is preloaded.
        StandIn.setLoadsFail(true);
        tapNightShift();
        // idle() runs only the work that is due now, so this shows the start happens without the
        // timed wait of the first test.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(NightShiftActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
