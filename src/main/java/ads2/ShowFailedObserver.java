/*
 * Handles a failed show for OpenOrInterAdsManagerImpl. It detaches the content callback, drops the
 * ad and resets isAdShowing so a later show can run. It then notifies a non-null caller, logs
 * ad_show_failed and dismisses the loading dialog.
 */
package ads2;

import android.util.Log;

import androidx.lifecycle.Observer;

import app.ads.util.FullScreenLoadingDialog;
import app.layout.ActionConsumer;
import callback.Callback;

import com.google.android.gms.ads.AdError;

import java.lang.ref.SoftReference;
import java.util.Optional;

public final class ShowFailedObserver implements Observer {
    public final OpenOrInterAdsManagerImpl adManager;
    public final AdWrapper appOpenAd;
    public final Callback callback;
    /**
     * Holds the ad type: the manager passes adType here, and it fills logEvent's adType slot.
     */
    public final String placement;
    public final String adUnitId;
    public final SoftReference dialogRef;

    @Override
    public final void onChanged(Object errorObj) {
        AdError error = (AdError) errorObj;
        OpenOrInterAdsManagerImpl adManager = this.adManager;
        // Detaches from the ad captured at show time, not from the manager's field, which may have
        // changed since.
        this.appOpenAd.setFullScreenContentCallback(null);
        adManager.appOpenAd = null;
        // Without this reset, later calls to showAdInActivity would keep taking the
        // already-showing branch.
        adManager.isAdShowing = false;
        Log.d("OpenOrInterAdsManager", "onAdFailedToShowFullScreenContent: ");
        Optional.ofNullable(this.callback).ifPresent(new ActionConsumer(19));
        adManager.logEvent("ad_show_failed", this.placement, this.adUnitId, 0.0, "");
        // The soft reference may already be empty, and dismissDialog ignores null. Clearing it
        // afterwards drops the dialog reference.
        OpenOrInterAdsManagerImpl.dismissDialog((FullScreenLoadingDialog) this.dialogRef.get());
        this.dialogRef.clear();
    }

    public ShowFailedObserver(OpenOrInterAdsManagerImpl adManager, AdWrapper appOpenAd, Callback callback, String placement, String adUnitId, SoftReference dialogRef) {
        this.adManager = adManager;
        this.appOpenAd = appOpenAd;
        this.callback = callback;
        this.placement = placement;
        this.adUnitId = adUnitId;
        this.dialogRef = dialogRef;
    }
}
