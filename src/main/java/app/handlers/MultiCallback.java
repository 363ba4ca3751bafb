package app.handlers;

import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;

import consent.ConsentManagerImpl;

import callback.Callback;

// Imports of the library kinds below (not compiled):
/*
import X3.c_2;
import Z3.g_2;
import a4.k_2;
import android.database.sqlite.SQLiteDatabase;
import com.applovin.impl.V1_2;
import com.calrinia.galnovio.screen.activity.DelayedTooltipRunnable;
import com.facebook.J_2;
import com.facebook.internal.t_2;
import com.facebook.p_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.q_2;
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler;
import com.google.firebase.remoteconfig.internal.ConfigRealtimeHttpClient;
import i3.h_2;
import java.io.File;
import java.util.Date;
import java.util.Map;
import java.util.Set;
*/

/**
 * One class serves several unrelated callback interfaces. The meaning and types of target and
 * argument depend on which interface method runs and, for some of them, on type.
 */
public final class MultiCallback implements ConsentInformation.OnConsentInfoUpdateFailureListener, Deferred.DeferredHandler {
    public final int type;
    public final Object target;
    public final Object argument;

    /**
     * The casts on target and argument happen only when a callback fires. A mismatched pair fails
     * then with ClassCastException, not here.
     */
    public MultiCallback(int type, Object target, Object argument) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    // Library kinds a, initAnalytics and execute (copies of file-download, Facebook and datatransport internals, not app code): not compiled.
    /*
    @Override
    public void a(File file) {
        j3.d_2 slave = (j3.d_2) this.target;
        j3.b_2 callback = (j3.b_2) this.argument;
        j6.a_2.p(slave, "$slave");
        j6.a_2.p(file, "file");
        // The callback and file are stored before the runnable is run, so the runnable can read
        // both.
        slave.g = callback;
        slave.f = file;
        Runnable runnable = slave.h;
        if (runnable != null) {
            runnable.run();
        }
    }

    public void initAnalytics() {
        t_2 settings = (t_2) this.target;
        String appId = (String) this.argument;
        d3.d_2 analytics = d3.d_2.a;
        // Every guarded block is skipped entirely when s3.a_2.b reports the class as flagged. Any
        // Throwable inside is handed to s3.a_2.a instead of propagating.
        if (!s3.a_2.b(d3.d_2.class)) {
            try {
                j6.a_2.p(appId, "$appId");
                boolean settingEnabled = false;
                if (settings != null && (settings).g) {
                    settingEnabled = true;
                }
                p_2 sdk = p_2.a;
                J_2 sdkState = J_2.a;
                boolean featureEnabled = false;
                if (!s3.a_2.b(J_2.class)) {
                    try {
                        J_2.a.e();
                        // featureEnabled stays false if the check throws, so a failure here
                        // suppresses the task below.
                        featureEnabled = J_2.g.a();
                    } catch (Throwable th) {
                        s3.a_2.a(J_2.class, th);
                    }
                }
                if (settingEnabled && featureEnabled) {
                    d3.d_2 instance = d3.d_2.a;
                    if (!s3.a_2.b(instance)) {
                        try {
                            // The static flag is set before the task is queued, so the task is
                            // queued at most once per process, even if it later fails.
                            if (!d3.d_2.h) {
                                d3.d_2.h = true;
                                p_2.c().execute(new DelayedTooltipRunnable(appId, 3));
                            }
                        } catch (Throwable th) {
                            s3.a_2.a(instance, th);
                        }
                    }
                }
            } catch (Throwable th) {
                s3.a_2.a(d3.d_2.class, th);
            }
        }
    }

    @Override
    public Object execute() {
        int kind = type;
        Object input = argument;
        Object returnValue = null;
        g_2 holder = (g_2) target;
        switch (kind) {
            case 5:
                Iterable ids = (Iterable) input;
                k_2 dao = (k_2) holder.c;
                dao.getClass();
                // An empty id list is skipped, because "IN " with no values is not valid SQL.
                if (ids.iterator().hasNext()) {
                    StringBuilder query = new StringBuilder("DELETE FROM events WHERE _id in ");
                    query.append(k_2.g(ids));
                    String str = query.toString();
                    SQLiteDatabase database = dao.a();
                    database.compileStatement(str).execute();
                }
                break;
            default:
                Map map = (Map) input;
                holder.getClass();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    // The map value is read as an Integer and widened to long. A value of another
                    // numeric type throws ClassCastException.
                    long nextId = ((Integer) entry.getValue()).intValue();
                    c_2 payloadType = c_2.INVALID_PAYLOD;
                    String payload = (String) entry.getKey();
                    k_2 i = (k_2) holder.i;
                    i.getClass();
                    i.c(new V1_2(nextId, payload, payloadType));
                }
                break;
        }
        return returnValue;
    }
    */

    @Override
    public void handle(Provider provider) {
        Deferred.DeferredHandler first = (Deferred.DeferredHandler) this.target;
        Deferred.DeferredHandler second = (Deferred.DeferredHandler) this.argument;
        // Both handlers always receive the same provider, first before second. If first throws,
        // second is not called.
        first.handle(provider);
        second.handle(provider);
    }

    @Override
    public void onConsentInfoUpdateFailure(FormError formError) {
        ConsentManagerImpl manager = (ConsentManagerImpl) this.target;
        Callback callback = (Callback) this.argument;
        Log.d("ConsentManagerImpl", "gatherConsent: request error  " + formError.getMessage());
        // A failed consent update still completes the flow when earlier consent already allows
        // ads. Otherwise the listener is never called.
        if (manager.canRequestAds()) {
            callback.onComplete();
        }
    }

    // Library kinds 8–10 and default of then (copies of Firebase Messaging and Remote Config internals, not app code): not compiled.
    /*
    @Override
    public Object then(Task task) {
        // type picks the continuation: 8 for registry cleanup, 9 and 10 for the two fetch
        // handlers. Any other value routes to the realtime client, with argument cast to Task.
        switch (type) {
            case 8:
                q_2 registry = (q_2) this.target;
                String str = (String) this.argument;
                // Removal happens under the registry's own lock, so it does not race other users
                // of registry.b. The original task is then passed through unchanged.
                synchronized (registry) {
                    registry.b.remove(str);
                }
                return task;
            case 9:
                return ConfigFetchHandler.c((ConfigFetchHandler) this.target, (Date) this.argument, task);
            case 10:
                return ConfigFetchHandler.d((ConfigFetchHandler) this.target, (Map) this.argument, task);
            default:
                return ConfigRealtimeHttpClient.a((ConfigRealtimeHttpClient) this.target, (Task) this.argument, task);
        }
    }
    */
}
