/*
 * Isolates the event-logging library between tests and inspects its cache. reset() clears the
 * static singletons so the next use builds a fresh logger, database and API client against the URL
 * it saves. await() runs the main looper while the app's background work finishes, and rows()
 * counts cached events on a dedicated thread. freePort() yields a port with no listener, which
 * tests use as a tracking URL where sends fail.
 */
package com.calrinia.galnovio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.database.Cursor;
import android.os.Looper;

import api.TrackingApiClient;
import app.tracking.EventLogger;

import com.quaravex.eventlog.lib.database.EventDB;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/** The event log in tests: a fresh database and service per test, the server setting, the cached rows. */
public final class TrackingEvents {
    /**
     * One worker thread shared by all rows() calls, so queries run off the main thread and one at
     * a time.
     */
    private static final ExecutorService DB_THREAD = Executors.newSingleThreadExecutor();

    private TrackingEvents() {
    }

    /** Forgets the process-wide logger, database and service of an earlier test; points the app at url. */
    public static void reset(Context context, String url) {
        EventLogger.instance = null;
        EventDB.instance = null;
        TrackingApiClient.service = null;
        context.getSharedPreferences("analytic-pref", 0).edit().putString("tracking_api_url", url).commit();
    }

    /** Runs the main looper until done holds (at most 5 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        // The condition is tested first, so an already finished state returns after only the final
        // idle. There are at most 200 passes with a 25 ms real sleep each. Reaching the limit does
        // not throw; the caller's assertions fail instead.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        // One more idle, so callbacks posted by the work that satisfied the condition have run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Rows of tracking_events with this event name (all rows for null), read off the main thread as Room requires. */
    public static int rows(String eventName) {
        // No database has been opened since reset(), so nothing can be cached.
        if (EventDB.instance == null) {
            return 0;
        }
        try {
            // get() blocks the test thread until the count is read; any failure, including a query
            // exception, surfaces as an AssertionError.
            return DB_THREAD.submit(() -> {
                try (Cursor c = eventName == null
                        ? EventDB.instance.query("SELECT COUNT(*) FROM tracking_events", null)
                        : EventDB.instance.query("SELECT COUNT(*) FROM tracking_events WHERE eventName = ?", new Object[]{eventName})) {
                    c.moveToFirst();
                    return c.getInt(0);
                }
            }).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** A loopback port with nothing listening on it. */
    public static int freePort() throws java.io.IOException {
        // Port 0 binds an ephemeral port, and the socket is closed before the number is returned,
        // so nothing listens there afterwards.
        try (java.net.ServerSocket socket = new java.net.ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
