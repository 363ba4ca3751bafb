/*
 * Receives the Audience Network SDK's initialization result and hands it to every queued
 * PendingInitCallback as success or a failure message. It then empties the queue so each callback
 * fires once.
 */
package ads;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.AdError;

import java.util.ArrayList;

public final class AudienceNetworkInitListener implements AudienceNetworkAds.InitListener {
    public static AudienceNetworkInitListener instance;

    public boolean initializing = false;
    public boolean isInitialized = false;

    public final ArrayList<PendingInitCallback> pendingCallbacks = new ArrayList<>();

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult initResult) {
        initializing = false;
        isInitialized = initResult.isSuccess();
        for (PendingInitCallback pendingCallback : pendingCallbacks) {
            if (initResult.isSuccess()) {
                pendingCallback.completionCallback.onInitializationSucceeded();
            } else {
                // On failure the SDK message is wrapped in an AdError with code 104, and only that
                // message reaches the waiting callback.
                AdError error = new AdError(104,
                        initResult.getMessage(),
                        "com.google.ads.mediation.facebook");
                pendingCallback.completionCallback.onInitializationFailed(error.getMessage());
            }
        }
        pendingCallbacks.clear();
    }
}
