/*
 * Checks that the impression logged when MainActivity opens is sent straight to a local
 * TrackingServer and is not left in the event cache. The test points the tracking setting at that
 * server through reset(), opens the screen, and waits for the server to record home_scr_imp.
 */
package com.quaravex.eventlog.lib.data;

import static com.calrinia.galnovio.testing.TrackingEvents.await;
import static com.calrinia.galnovio.testing.TrackingEvents.reset;
import static com.calrinia.galnovio.testing.TrackingEvents.rows;
import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.calrinia.galnovio.screen.activity.MainActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import trackingserver.TrackingServer;

@RunWith(RobolectricTestRunner.class)
public class BaseEventTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private TrackingServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** Opens the home screen (its impression is pushed by BasesActivity.trackingImp). */
    private void openHome() {
        Robolectric.buildActivity(MainActivity.class, new Intent(context, MainActivity.class)).setup();
    }

    private JsonObject homeImpression() {
        // Returns the first received event named home_scr_imp, or null. Every event must carry
        // event_name, since its value is read without a check.
        for (JsonObject event : server.events()) {
            if (event.get("event_name").getAsString().equals("home_scr_imp")) {
                return event;
            }
        }
        return null;
    }

    @Test
    public void openedScreensImpressionReachesTheTrackingServer() throws Exception {
        server = TrackingServer.start(0);
        reset(context, server.baseUrl());

        openHome();

        // await() does not fail on timeout; a missing impression then fails on the next line.
        await(() -> homeImpression() != null);
        assertEquals("com.galnovio.controlcenter", homeImpression().get("bundle_id").getAsString());
        // Zero cached rows: the sent impression is not kept in the database.
        assertEquals(0, rows("home_scr_imp"));
    }
}
