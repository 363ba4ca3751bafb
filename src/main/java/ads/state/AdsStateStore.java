/*
 * Wraps MobileAds.initialize behind the ContextHandler callback. The initialized flag is set in
 * the SDK's completion listener, and later calls then answer without going to the SDK.
 */
package ads.state;

import android.content.Context;

import com.google.android.gms.ads.MobileAds;

import kotlin.jvm.functions.Function1;
import listeners.ContextHandler;

/**
 * Initialises the Mobile Ads SDK once per process and reports true to every caller once it has
 * completed; callers that come later are answered at once.
 */
public final class AdsStateStore implements ContextHandler {
    public boolean initialized;

    @Override
    public void handle(Context context, Function1 callback) {
        if (initialized) {
            callback.invoke(Boolean.TRUE);
            return;
        }
        // The application context goes to the SDK, so the caller's activity is not held by it. The
        // status argument is not inspected, and the caller gets true once initialisation
        // completes.
        MobileAds.initialize(context.getApplicationContext(), status -> {
            initialized = true;
            callback.invoke(Boolean.TRUE);
        });
    }
}
