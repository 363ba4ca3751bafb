/*
 * Runnable that showAd posts after the loading dialog appears; it shows the held interstitial on
 * the stored activity or rolls back the showing state. Before showing it attaches a paid-event
 * listener and a full-screen callback built from AdEventTask for dismissal, AdShowFailedListener
 * for failure, and AdEventTask2 kinds 0 and 1 for shown and clicked. Both holders are shared
 * mutable boxes. The show path clears only the activity; the dialog is released later by the
 * dismiss or failure handler.
 */
package ads.interstitial;

import android.app.Activity;
import android.app.Dialog;

import callback.Callback;

import com.norravo.common.launcher.ads.banner.PaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import app.ads.util.AdCallback;

import ref.AdCallbackHolder;

import app.tasks.CoroutineScopes;

public final class DelayedShowTask
        implements Runnable {

    public DelayedShowTask(
            InterstitialAdManager interstitialAdManager, AdCallbackHolder adCallbackHolder,
            boolean forceShow, Callback callback, AdCallbackHolder activityHolder) {
        this.manager = interstitialAdManager;
        this.dialogHolder = adCallbackHolder;
        this.forceShow = forceShow;
        this.callback = callback;
        this.activityHolder = activityHolder;
    }

    public final InterstitialAdManager manager;
    public final AdCallbackHolder dialogHolder;
    public final boolean forceShow;
    public final Callback callback;
    public final AdCallbackHolder activityHolder;

    @Override
    public final void run() {
        String adapterClassName = "Unknow";
        // The ad field is read when the task runs, not when it was posted, so any change during
        // the delay is seen here.
        if (manager.ad != null && manager.ad.isLoaded()) {
            try {
                // Any failure reading the adapter name leaves the default label in place.
                adapterClassName = manager.ad.getResponseInfo2().getMediationAdapterClassName();
            } catch (Exception ignored) {
            }
            String adUnitId = manager.ad.getAdUnitId();
            ResponseInfo responseInfo = manager.ad.getResponseInfo2();
            manager.ad.setOnPaidEventListener(new PaidEventListener(manager, responseInfo, adUnitId, adapterClassName));
            manager.ad.setFullScreenContentCallback(new AdCallback(new AdEventTask(manager, dialogHolder, forceShow, callback), new AdShowFailedListener(manager, adUnitId, callback, dialogHolder), new AdEventTask2(manager, adUnitId, 0), new AdEventTask2(manager, adUnitId, 1)));
            // With no activity nothing is shown, and the state is rolled back as in the no-ad
            // branch below.
            Activity activity = (Activity) activityHolder.value;
            if (activity != null) {
                manager.ad.show2(activity);
                activityHolder.value = null;
                return;
            }
            manager.adShowing = false;
            callback.onComplete();
            CoroutineScopes.dismissDialog((Dialog) dialogHolder.value);
            dialogHolder.value = null;
            activityHolder.value = null;
            return;
        }
        // No loaded ad: clearing adShowing keeps later showAd calls from being blocked; the
        // callback completes and the dialog is dismissed.
        manager.adShowing = false;
        callback.onComplete();
        CoroutineScopes.dismissDialog((Dialog) dialogHolder.value);
        dialogHolder.value = null;
        activityHolder.value = null;
    }
}
