/*
 * Observer shared by three ad outcomes, chosen by type: an interstitial loaded (0), an app-open ad
 * loaded (1), or any other type for a full-screen show failure reported to ResumeAdsManagerImpl.
 * owner and reference are cast to the objects each branch expects, so the constructor arguments
 * must match the type or the casts fail.
 */
package ads2;

import android.app.Dialog;
import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.lang.ref.SoftReference;
import java.util.Optional;

import ref.AdCallbackHolder;
import app.ads.util.ActionConsumer;
import app.tasks.CoroutineScopes;

public final class ShowFailedCallback implements Observer {

    public final int type;
    public final Object owner;

    public ShowFailedCallback(Object adsManager, String adUnitId, Object adRef, int type) {
        this.type = type;
        this.owner = adsManager;
        this.adUnitId = adUnitId;
        this.reference = adRef;
    }

    public final String adUnitId;
    public final Object reference;

    @Override
    public final void onChanged(Object o) {
        switch (this.type){
            case 0: {
                InterstitialAd interstitialAd = (InterstitialAd) o;
                InterstitialLoader interstitialLoader = (InterstitialLoader) owner;
                // The holder's callback is delivered through ActionConsumer and then cleared, so a
                // second delivery through this holder finds null and does nothing. A null callback
                // is simply skipped.
                AdCallbackHolder holder = (AdCallbackHolder) reference;
                Log.d("InterFloorsAdLoader", "loadAd: loaded");
                interstitialLoader.logEvent("ad_load_success", adUnitId);
                Optional.ofNullable((AdLoadCallback) holder.value).ifPresent(new ActionConsumer(interstitialAd, 2));
                holder.value = null;
                return;
            }
            // Same steps as type 0, for a loaded app-open ad.
            case 1: {
                AppOpenAd appOpenAd = (AppOpenAd) o;
                AppOpenLoader appOpenAdLoader = (AppOpenLoader) owner;
                AdCallbackHolder holder = (AdCallbackHolder) reference;
                appOpenAdLoader.logEvent("ad_load_success", adUnitId);
                Optional.ofNullable((AdLoadCallback) holder.value).ifPresent(new ActionConsumer(appOpenAd, 3));
                holder.value = null;
                return;
            }
            default: {
                AdError adError = (AdError) o;
                SoftReference adReference = (SoftReference) reference;
                ResumeAdsManagerImpl resumeAdsManager = (ResumeAdsManagerImpl) owner;
                // A failure whose message mentions the app not being in the foreground keeps the
                // loaded ad; any other error drops it. The showing flag is cleared either way.
                if (!adError.getMessage().contains("app is not in foreground")) {
                    resumeAdsManager.appOpenAd = null;
                }
                resumeAdsManager.isShowing = false;
                Log.d("ResumeAdsManagerImpl", "onAdFailedToShowFullScreenContent: " + adError.getMessage());
                resumeAdsManager.logSimpleEvent("ad_show_failed", adUnitId);
                // The dialog is softly held and may already be gone; the reference is cleared
                // after the dismiss call.
                CoroutineScopes.dismissSafely((Dialog) adReference.get());
                adReference.clear();
                return;
            }
        }
    }
}
