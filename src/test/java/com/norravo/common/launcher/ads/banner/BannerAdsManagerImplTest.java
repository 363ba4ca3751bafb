/*
 * Checks the remote-configured banner on BackgroundActivity. With the flag set and ad loads
 * succeeding, the container stays visible, holds an AdView whose first child reads "Ad", and hides
 * its loading shimmer. When StandIn makes loads fail, the native_ad_template view is hidden. Each
 * test points event tracking at a port with no listener and resets the ad and remote-config
 * switches afterwards, so no setting carries into later tests.
 */
package com.norravo.common.launcher.ads.banner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.screen.activity.BackgroundActivity;
import com.calrinia.galnovio.testing.TrackingEvents;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.StandIn;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BannerAdsManagerImplTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Fresh tracking singletons and a URL where nothing listens, so events this screen logs
        // reach no server.
        TrackingEvents.reset(app, "http://127.0.0.1:" + TrackingEvents.freePort() + "/");
        // The remote flag that puts a banner on the background screen.
        FirebaseRemoteConfig.setRemoteValue("config_banner_customize_background_screen", "true");
    }

    @After
    public void tearDown() {
        // Both switches are set through static calls, so they are reset after every test.
        StandIn.setLoadsFail(false);
        FirebaseRemoteConfig.clearRemoteValues();
    }

    /** The background screen's banner slot, as Customize's background row opens the screen. */
    private FrameLayout bannerSlot() {
        // setup() drives the activity to the resumed state; the extra idle runs callbacks posted
        // by the ad load before the view is read.
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class, new Intent(app, BackgroundActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.findViewById(R.id.ad_container_background);
    }

    private static AdView adView(View v) {
        // Searches depth-first in child order and returns the first AdView found under v, or null
        // if there is none.
        if (v instanceof AdView) return (AdView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                AdView found = adView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void theBackgroundScreenShowsTheBanner() {
        FrameLayout slot = bannerSlot();
        assertEquals(View.VISIBLE, slot.getVisibility());
        // The cast assumes the AdView's first child is a TextView.
        TextView ad = (TextView) adView(slot).getChildAt(0);
        assertEquals("Ad", ad.getText().toString());
        assertEquals(View.GONE, slot.findViewById(R.id.ad_shimmer_layout).getVisibility());
    }

    @Test
    public void withoutAnAd_theBannerSlotHides() {
        StandIn.setLoadsFail(true);
        // With loads failing, the banner's template view ends up GONE.
        assertEquals(View.GONE, bannerSlot().findViewById(R.id.native_ad_template).getVisibility());
    }
}
