/*
 * Builds a client for the platform Topics API only where the AdServices extension supports it, and
 * runs topic requests as coroutines exposed as a listenable result. create() picks the
 * request-based manager on extension version 5 or higher and the legacy one on exactly 4. It
 * returns null otherwise, including below API 30, so callers must check for null. getTopics()
 * launches the request on a new scope bound to the main dispatcher and adapts the job into a
 * future.
 */
package ads.topics;

import app.tasks.CoroutineScopes;

import concurrency.CoroutineBuilders;

import dispatch.MainDispatcherHolder;

import futures.FutureAdapters;

import listenable.ListenableResult;

import scheduling.SchedulerDispatcher;

import source.TopicsSource;

import threading.DispatcherProvider;

import topics.LegacyTopicsManager;
import topics.RequestTopicsManager;
import topics.TopicsProvider;
import topics.TopicsQuery;

import versions.AdServicesVersions;

import android.adservices.topics.TopicsManager;
import android.content.Context;
import android.os.Build;

public final class TopicsClient {
    public final TopicsSource delegate;

    public TopicsClient(TopicsProvider delegate) {
        this.delegate = delegate;
    }

    public static TopicsClient create(Context context) {
        int version = Build.VERSION.SDK_INT;
        AdServicesVersions versions = AdServicesVersions.INSTANCE;
        TopicsProvider delegate = null;
        // extensionVersion() is read only on API 30 or higher. Below that the version counts as 0
        // and no manager is built.
        int extensions = version >= 30 ? versions.extensionVersion() : 0;
        if (extensions >= 5) {
            Object service = context.getSystemService(TopicsManager.class);
            delegate = new RequestTopicsManager((TopicsManager) service);
        } else if (version >= 30 && versions.extensionVersion() == 4) {
            Object service = context.getSystemService(TopicsManager.class);
            delegate = new LegacyTopicsManager((TopicsManager) service);
        }
        // Gives null rather than a client when neither manager fits, for example on extension
        // version 3.
        return delegate != null ? new TopicsClient(delegate) : null;
    }

    public ListenableResult getTopics(TopicsQuery request) {
        SchedulerDispatcher dispatcher = DispatcherProvider.DEFAULT;
        return FutureAdapters.toFuture(CoroutineBuilders.launchAsync(
                CoroutineScopes.newScope(MainDispatcherHolder.dispatcher),
                new SuspendRequestCoroutine(this, request, null)));
    }
}
