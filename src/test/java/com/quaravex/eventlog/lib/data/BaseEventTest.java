package com.quaravex.eventlog.lib.data;

import static com.calrinia.galnovio.testing.TrackingEvents.await;
import static com.calrinia.galnovio.testing.TrackingEvents.freePort;
import static com.calrinia.galnovio.testing.TrackingEvents.reset;
import static com.calrinia.galnovio.testing.TrackingEvents.rows;
import static org.junit.Assert.assertEquals;

import android.content.Context;

import app.analytics.AppRunCounter;

import com.google.gson.JsonObject;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import trackingserver.TrackingServer;

@RunWith(RobolectricTestRunner.class)
public class BaseEventTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private TrackingServer server;

    @Before
    public void setUp() {
        // As the app's start does once its analytics are set up.
        AppRunCounter.getInstance().enabled = false;
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    /** The home screen's impression, pushed as BasesActivity.trackingImp does. */
    private void openHome() {
        ImpressionEvent event = new ImpressionEvent();
        event.setImpressionEventName("home_scr");
        event.push(context);
    }

    @Test
    public void pushedImpressionReachesTheTrackingServer() throws Exception {
        server = TrackingServer.start(0);
        reset(context, server.baseUrl());

        openHome();

        await(() -> !server.events().isEmpty());
        List<JsonObject> events = server.events();
        assertEquals(1, events.size());
        assertEquals("home_scr_imp", events.get(0).get("event_name").getAsString());
        assertEquals("com.galnovio.controlcenter", events.get(0).get("bundle_id").getAsString());
        assertEquals(0, rows(null));
    }

    @Test
    public void impressionIsCachedWhenTheServerIsDown() throws Exception {
        reset(context, "http://127.0.0.1:" + freePort() + "/");

        openHome();

        await(() -> rows("home_scr_imp") == 1);
        assertEquals(1, rows("home_scr_imp"));
    }
}
