/*
 * Checks where the splash sends the user. launch() starts the splash from the launcher intent,
 * runs 20 seconds of looper time and returns what the splash started. With no stored run count it
 * opens the language picker flagged as the start page. After one run of main, which raises
 * app_run_count to 1, it opens main.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.shadows.ShadowLog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Intent launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        // Read from the splash's own shadow, so only activities the splash itself started count.
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void firstRunOpensTheLanguagePicker() {
        Intent next = launch();
        assertEquals(StartLanguageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("LANGUAGE_START_PAGE", false));
    }

    @Test
    public void laterRunOpensMain() {
        Application app = RuntimeEnvironment.getApplication();
        // The first run ends on main, which asks for notifications and counts the run.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        assertEquals("android.permission.POST_NOTIFICATIONS", shadowOf(main).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals(1, app.getSharedPreferences("analytic-pref", Context.MODE_PRIVATE).getInt("app_run_count", 0));
        Intent next = launch();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // On the way, the splash ad's paid event reached Adjust and the app's revenue log.
        assertTrue(ShadowLog.getLogsForTag("Adjust").stream().anyMatch(l -> l.msg.startsWith("trackAdRevenue: source=admob_sdk")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("logEvent: ad_revenue_sdk")));
        assertTrue(app.getSharedPreferences("ads-log", 0).contains("first_install_time"));
    }
}
