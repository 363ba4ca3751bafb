/*
 * Observer run when an interstitial fails to show: it logs ad_show_failed, clears the manager's
 * showing flag and ad, completes the caller's callback and dismisses the loading dialog kept in
 * the shared holder.
 */
package ads.interstitial;

import android.app.Dialog;

import androidx.lifecycle.Observer;

import callback.Callback;

import com.google.android.gms.ads.AdError;

import ref.AdCallbackHolder;

import app.tasks.CoroutineScopes;

public final class AdShowFailedListener
        implements Observer {


    public AdShowFailedListener(
            InterstitialAdManager interstitialAdManager, String s, Callback callback,
            AdCallbackHolder adCallbackHolder) {
        this.manager = interstitialAdManager;
        this.adUnitId = s;
        this.callback = callback;
        this.holder = adCallbackHolder;
    }

    public final InterstitialAdManager manager;
    public final String adUnitId;
    public final Callback callback;
    public final AdCallbackHolder holder;

    @Override
    public final void onChanged(Object obj) {
        obj = (AdError)obj;
        InterstitialAdManager interstitialAdManager = manager;
        interstitialAdManager.logEvent("ad_show_failed", adUnitId, 0.0D, "");
        interstitialAdManager.adShowing = false;
        // With ad null, a later InterLoadManager.loadInter can start a fresh load, since it loads
        // only when no ad is held.
        interstitialAdManager.ad = null;
        callback.onComplete();
        AdCallbackHolder adCallbackHolder = holder;
        CoroutineScopes.dismissDialog((Dialog)adCallbackHolder.value);
        // The holder is shared with DelayedShowTask and the dismiss handler, so nulling it
        // releases the dialog for every path that reads it.
        adCallbackHolder.value = null;
    }

}
