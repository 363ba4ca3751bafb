/*
 * Checks the offline path of event tracking. An impression pushed while the tracking URL has no
 * listener stays in the cache. A connectivity broadcast then triggers the sync work, which sends
 * the event to a TrackingServer now listening on that same port and deletes the row. setUp gives
 * the active network internet and validated capabilities.
 */
package com.quaravex.eventlog.lib.sync;

import static com.calrinia.galnovio.testing.TrackingEvents.await;
import static com.calrinia.galnovio.testing.TrackingEvents.freePort;
import static com.calrinia.galnovio.testing.TrackingEvents.reset;
import static com.calrinia.galnovio.testing.TrackingEvents.rows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import app.tracking.EventLogger;

import com.quaravex.eventlog.lib.data.ImpressionEvent;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import trackingserver.TrackingServer;

@RunWith(RobolectricTestRunner.class)
public class SyncEventWorkerTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private TrackingServer server;

    @Before
    public void setUp() {
        // WorkManager starts on demand from the app's own configuration (ControlApplication).
        // The active network is up and validated.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Set on the network getActiveNetwork() returns, so a capability check on the active
        // network sees both flags.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
    }

    @Test
    public void connectivitySendsTheCachedEventAndDeletesIt() throws Exception {
        // The port is chosen now and reused below, so the cached URL stays the same when the
        // server later binds to it.
        int port = freePort();
        reset(context, "http://127.0.0.1:" + port + "/");
        // Offline: the night-shift screen's impression (pushed as BasesActivity does) is cached.
        ImpressionEvent event = new ImpressionEvent();
        // The name is pushed without a suffix; the server receives it as night_shift_scr_imp.
        event.setImpressionEventName("night_shift_scr");
        event.push(context);
        // Waits until both the database row and the logger's eventDao value are non-empty, so the
        // event is cached before the server appears.
        await(() -> rows(null) == 1 && EventLogger.instance.eventDao.getValue() != null
                && !((List) EventLogger.instance.eventDao.getValue()).isEmpty());

        // The server is back, and the connectivity broadcast reaches the receiver the app registered.
        server = TrackingServer.start(port);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // rows(null) reaching 0 shows the row was deleted after sending.
        await(() -> rows(null) == 0);

        // Exactly one event arrives: the cached row was sent once.
        assertEquals(1, server.events().size());
        assertEquals("night_shift_scr_imp", server.events().get(0).get("event_name").getAsString());
        assertEquals(0, rows(null));
        // Work tagged sync_otp; its first entry must have SUCCEEDED.
        List<WorkInfo> work = WorkManager.getInstance(context).getWorkInfosByTag("sync_otp").get();
        assertEquals(WorkInfo.State.SUCCEEDED, work.get(0).getState());
    }
}
