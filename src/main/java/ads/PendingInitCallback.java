/*
 * Holds one mediation initialization-complete callback that waits in the queue until the Audience
 * Network listener reports success or failure.
 */
package ads;

import com.google.android.gms.ads.mediation.InitializationCompleteCallback;

public final class PendingInitCallback {
    public final InitializationCompleteCallback completionCallback;

    public PendingInitCallback(InitializationCompleteCallback completionCallback) {
        this.completionCallback = completionCallback;
    }
}
