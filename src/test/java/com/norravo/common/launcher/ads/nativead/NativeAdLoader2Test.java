/*
 * Checks the main screen's native ad slot under remote configuration. When the ad loads, the
 * slot's ad container shows a NativeAdView whose headline reads "Ad". When loads fail, a house ad
 * from the no_ads_model remote value takes its place. Its call-to-action opens the configured link
 * and logs ad_cross_click, and without that value the slot is hidden.
 */
package com.norravo.common.launcher.ads.nativead;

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
import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.testing.TrackingEvents;
import com.google.android.gms.ads.StandIn;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLoader2Test {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        TrackingEvents.reset(app, "http://127.0.0.1:" + TrackingEvents.freePort() + "/");
        // The remote flag that puts the native slot on the main screen; the main screen loads its
        // ads once notifications are allowed.
        FirebaseRemoteConfig.setRemoteValue("main_native_type", "2");
        shadowOf(app).grantPermissions("android.permission.POST_NOTIFICATIONS");
    }

    @After
    public void tearDown() {
        StandIn.setLoadsFail(false);
        FirebaseRemoteConfig.clearRemoteValues();
    }

    /** The main screen's native slot as the splash opens the screen. */
    private ViewGroup mainNativeSlot() {
        // A new activity is built on each call, so the second half of the house-ad test sees a
        // fresh screen under the changed remote values.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout slot = activity.findViewById(R.id.nativeContainer);
        // The slot is the container's first child, and callers read visibility from it rather than
        // from the container.
        return (ViewGroup) slot.getChildAt(0);
    }

    @Test
    public void theMainScreenSlotShowsTheLoadedAd() {
        ViewGroup slot = mainNativeSlot();
        assertEquals(View.VISIBLE, slot.getVisibility());
        // adContainer holds the inflated NativeAdView as its first child.
        NativeAdView ad = (NativeAdView) ((ViewGroup) slot.findViewById(R.id.adContainer)).getChildAt(0);
        assertEquals("Ad", ((TextView) ad.getHeadlineView()).getText().toString());
    }

    @Test
    public void withoutAnAd_theSlotShowsTheRemoteHouseAd_elseHides() {
        StandIn.setLoadsFail(true);
        // JSON holding the type, headline, button text and link; the assertions below read the
        // headline and the link back.
        FirebaseRemoteConfig.setRemoteValue("no_ads_model",
                "{\"type\": 2, \"headline\": \"House app\", \"call_to_action\": \"Open\", \"action_link\": \"https://house.example/app\"}");
        ViewGroup slot = mainNativeSlot();
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals("House app", ((TextView) slot.findViewById(R.id.ad_headline)).getText().toString());
        slot.findViewById(R.id.ad_call_to_action).performClick();
        // The click starts an activity whose data string is exactly the action_link value.
        assertEquals("https://house.example/app", shadowOf(app).getNextStartedActivity().getDataString());
        // Analytics calls are checked through log lines tagged FirebaseAnalytics, matched by
        // prefix.
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("logEvent: ad_cross_click")));

        // clearRemoteValues() drops main_native_type too, so it is set again. setLoadsFail(true)
        // still holds, and with no house ad left the slot is GONE.
        FirebaseRemoteConfig.clearRemoteValues();
        FirebaseRemoteConfig.setRemoteValue("main_native_type", "2");
        assertEquals(View.GONE, mainNativeSlot().getVisibility());
    }
}
