/*
 * Robolectric tests drive the first-run flow: the StartPageActivity pager, the
 * StartWallpaperActivity theme step, and the hand-off to MainActivity. They also count how many
 * full-screen "Ad" dialogs appear along the way. setUp points tracking at a free local port and
 * starts the androidx startup provider before any activity is built. tearDown puts back the static
 * ad-load flag and remote config values, which would otherwise carry into the next test. Both ad
 * tests share the route in walkToMain, while the style-flag test builds its own shorter path.
 */
package com.calrinia.galnovio.screen.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.startup.InitializationProvider;
import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.testing.TrackingEvents;
import com.google.android.gms.ads.StandIn;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class StartPageActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // freePort picks the port, so each test gets a reset tracking state aimed at an endpoint
        // of its own.
        TrackingEvents.reset(app, "http://127.0.0.1:" + TrackingEvents.freePort() + "/");
        // The platform starts the manifest's startup provider with the process (Robolectric does not).
        Robolectric.setupContentProvider(InitializationProvider.class, "com.galnovio.controlcenter.androidx-startup");
    }

    @After
    public void tearDown() {
        // Both settings are static, so they are cleared after every test, whichever test changed
        // them.
        StandIn.setLoadsFail(false);
        FirebaseRemoteConfig.clearRemoteValues();
    }

    /** A first run after the language picker: Continue through the pages, then a theme and Done on the theme step. */
    private Intent walkToMain() {
        // setup() runs create, start and resume, so the pager and Continue view exist when looked
        // up.
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class,
                new Intent(app, StartPageActivity.class)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        TextView next = activity.findViewById(R.id.tvContinue);
        // Without the style flag the pager has four pages; the flag test below expects three.
        assertEquals(4, pager.getAdapter().getItemCount());
        // Each click moves the pager one page (0 to 1, 2, 3). Idling the main looper lets the
        // posted page change land before getCurrentItem is checked.
        for (int page = 1; page < 4; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(page, pager.getCurrentItem());
        }
        // This click happens on the last page (index 3): instead of paging, it starts
        // StartWallpaperActivity and finishes the start page.
        next.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(StartWallpaperActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        // The recorded intent is used to build the theme screen, as the system would launch it.
        StartWallpaperActivity theme = Robolectric.buildActivity(StartWallpaperActivity.class, started).setup().get();
        theme.findViewById(R.id.themeDefault3).performClick();
        // The chosen card is marked and its theme fills the preview.
        assertTrue(theme.findViewById(R.id.themeDefault3).isSelected());
        // The preview's drawable is checked by the resource it was created from, not by comparing
        // pixels.
        assertEquals(R.drawable.card_custom_blue, shadowOf(((ImageView) theme.findViewById(R.id.ivCustom)).getDrawable()).getCreatedFromResId());
        theme.findViewById(R.id.tvDone).performClick();
        // Moving the looper clock 20 seconds forward runs any delayed work queued after Done,
        // including the ad step, before the started activities are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        Intent main = shadowOf(app).getNextStartedActivity();
        // The flow goes on exactly once.
        assertNull(shadowOf(app).getNextStartedActivity());
        return main;
    }

    /** Full-screen placeholder ads shown so far (a dialog whose content is the "Ad" placeholder). */
    private static long adsShown() {
        // Only the first child of each shown dialog's content frame is checked. A dialog whose
        // "Ad" text sits deeper inside a layout is not counted, unlike with AdScreens.showsAd.
        return ShadowDialog.getShownDialogs().stream().map(d -> ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0))
                .filter(v -> v instanceof TextView && "Ad".contentEquals(((TextView) v).getText())).count();
    }

    @Test
    public void theThemeStepShowsTheStartAdOnce_thenMain() {
        assertEquals(MainActivity.class.getName(), walkToMain().getComponent().getClassName());
        // With ads loading, exactly one "Ad" dialog appears over the whole walk.
        assertEquals(1, adsShown());
    }

    @Test
    public void withoutAnAd_theThemeStepStillOpensMainOnce() {
        // When ad loads fail, the flow must still reach MainActivity, with no dialog shown.
        StandIn.setLoadsFail(true);
        assertEquals(MainActivity.class.getName(), walkToMain().getComponent().getClassName());
        assertEquals(0, adsShown());
    }

    @Test
    public void withTheStyleFlag_thirdPageDropsAndContinueOpensMain() {
        // A remote value of "1" for this key gives the pager three pages instead of four.
        FirebaseRemoteConfig.setRemoteValue("config_start_page_style", "1");
        StartPageActivity activity = Robolectric.buildActivity(StartPageActivity.class,
                new Intent(app, StartPageActivity.class)).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.viewPager);
        TextView next = activity.findViewById(R.id.tvContinue);
        assertEquals(3, pager.getAdapter().getItemCount());
        // Three clicks on a three-page pager end on the last page, where Continue opens
        // MainActivity directly with no theme step between.
        for (int page = 0; page < 3; page++) {
            next.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        }
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
