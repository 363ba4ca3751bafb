/*
 * Keeps one ContentServer in static fields and stores its base URL under content_api_url in the
 * app's shared preferences, so app code that reads that setting reaches it. start() and stop() can
 * alternate to make the server go away and come back at the same address. waitFor() interleaves
 * main-looper idling with real sleeps, so both posted callbacks and background threads make
 * progress.
 */
package com.calrinia.galnovio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import contentserver.ContentServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

/** The content server on 127.0.0.1 as the app's content_api_url, and waiting for the app's background work. */
public final class TestContent {
    private static ContentServer server;
    private static int port;

    /** Starts the server (once; again on the same port after stop()) and points the setting at it. */
    public static ContentServer start() throws Exception {
        // The first call passes port 0, the field's default, and records the port the server
        // reports. Later restarts reuse that port, so the saved URL stays valid.
        if (server == null) {
            server = ContentServer.start(ContentServer.defaultDataDir(), port);
            port = server.port();
        }
        RuntimeEnvironment.getApplication().getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                .edit().putString("content_api_url", server.baseUrl()).commit();
        return server;
    }

    /** Takes the server down (the setting still points at it); the next start() brings it back. */
    public static void stop() throws Exception {
        // start() runs first, so there is always a server to stop, even when none was running.
        start().stop();
        server = null;
    }

    /** Runs the main looper (and its clock) until the condition holds, for at most 10 s. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 400 passes, each advancing the looper clock by 50 ms and then sleeping 25 ms of
        // real time. The condition is tested after each idle, never before the first one.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(25);
        }
        throw new AssertionError("condition not met in time");
    }
}
