/*
 * Reacts to an app-open ad failing to show. It resets OpenAdsManagerImpl's ad state, notifies the
 * optional caller callback, logs the failure and closes the loading dialog.
 */
package ads2;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;

import java.lang.ref.SoftReference;
import java.util.Optional;

import app.ads.util.FullScreenLoadingDialog;
import app.layout.ActionConsumer;
import callback.Callback;

public final class OpenAdFailedCallback implements Observer {
    public OpenAdFailedCallback(OpenAdsManagerImpl manager, AdWrapper adCallback, Callback callback, String adUnitId, SoftReference adRef) {
        this.manager = manager;
        this.adCallback = adCallback;
        this.callback = callback;
        this.adUnitId = adUnitId;
        this.adRef = adRef;
    }

    public final OpenAdsManagerImpl manager;
    public final AdWrapper adCallback;
    public final Callback callback;
    public final String adUnitId;
    public final SoftReference adRef;

    @Override
    public final void onChanged(Object obj) {
        AdError adError = (AdError) obj;
        OpenAdsManagerImpl manager = this.manager;
        // Detaching the content callback first stops the failed ad from reaching this manager
        // again. The manager then holds no ad and is marked as not showing.
        adCallback.setFullScreenContentCallback(null);
        manager.appOpenAd = null;
        manager.isAdShowing = false;
        Log.d("OpenAdsManagerImpl", "onAdFailedToShowFullScreenContent: ");
        // A null callback is skipped.
        Optional.ofNullable(this.callback).ifPresent(new ActionConsumer(13));
        manager.logEvent("ad_show_failed", this.adUnitId, 0.0, "");
        // The dialog is held softly, so get may return null if it was already collected. The
        // reference is cleared afterwards so it is not reused.
        SoftReference adRef = this.adRef;
        OpenAdsManagerImpl.dismissDialog((FullScreenLoadingDialog) adRef.get());
        adRef.clear();
    }
}
