package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.screen.activity.SplashActivity;
import com.calrinia.galnovio.testing.TrackingEvents;
import com.google.android.gms.ads.StandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TrackingEvents.reset(app, "http://127.0.0.1:" + TrackingEvents.freePort() + "/");
        // A later run: the splash goes to the main screen, showing the splash ad on the way.
        app.getSharedPreferences("analytic-pref", 0).edit().putInt("app_run_count", 3).commit();
    }

    @After
    public void tearDown() {
        StandIn.setLoadsFail(false);
    }

    /** Launches the splash and runs the main looper until it has started the next screen (at most 20 s). */
    private Intent launch() {
        Robolectric.buildActivity(SplashActivity.class).setup();
        for (int i = 0; i < 40 && shadowOf(app).peekNextStartedActivity() == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theSplashAdReportsItsRevenue_beforeMainOpens() {
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        // The ad's paid event reached Adjust and the app's revenue log.
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(l -> l.msg.startsWith("trackAdRevenue: source=admob_sdk")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("logEvent: ad_revenue_sdk")));
        assertTrue(app.getSharedPreferences("ads-log", 0).contains("first_install_time"));
    }

    @Test
    public void withoutAnAd_theSplashStillOpensMain() {
        StandIn.setLoadsFail(true);
        assertEquals(MainActivity.class.getName(), launch().getComponent().getClassName());
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().noneMatch(l -> l.msg.startsWith("trackAdRevenue")));
    }
}
