package app.ads.util;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads2.ShowFailedCallback;

import app.dispatch2.DispatchTask;

// Imports of the library mode below (not compiled):
/*
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.reklamup.ads.admob.AdmobCustomEventInterstitial;
*/

/**
 * Serves two uses chosen by the constructor. In mode 0, callback receives the loaded ad and owner
 * runs on failure. In mode 1, owner is a mediation interstitial and callback is its mediation load
 * callback. The fields' meaning therefore depends on mode.
 */
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final int mode;
    public Object callback;
    public Object owner;

    public InterstitialLoadCallback(ShowFailedCallback showFailedCallback, DispatchTask dispatchTask) {
        this.mode = 0;
        this.callback = showFailedCallback;
        this.owner = dispatchTask;
    }

    public final void handleLoaded(InterstitialAd interstitialAd) {
        switch (this.mode) {
            case 0:
                super.onAdLoaded(interstitialAd);
                Observer loadCallback = (Observer) this.callback;
                if (loadCallback != null) {
                    loadCallback.onChanged(interstitialAd);
                }
                // In mode 0 both references are dropped after the first result, so later results
                // do nothing.
                this.callback = null;
                this.owner = null;
                break;
            // Library mode 1 (copy of the Reklamup AdMob custom-event adapter internals, not app code): not compiled.
            /*
            default:
                AdmobCustomEventInterstitial admobCustomEventInterstitial = (AdmobCustomEventInterstitial) this.owner;
                // The ad is stored on the owner before onSuccess, so the owner already holds it
                // when mediation takes over.
                admobCustomEventInterstitial.b = interstitialAd;
                AdmobCustomEventInterstitial admobCustomEventInterstitial2 = (AdmobCustomEventInterstitial) this.owner;
                // The value returned by onSuccess is kept on the owner.
                admobCustomEventInterstitial2.c = (MediationInterstitialAdCallback) ((MediationAdLoadCallback) this.callback).onSuccess(admobCustomEventInterstitial2);
                break;
            */
        }
    }

    @Override // com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback, ads2.AdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (this.mode) {
            case 0:
                super.onAdFailedToLoad(loadAdError);
                Log.i("CustomInterLoadCallback", "onAdFailedToLoad: " + loadAdError.getMessage());
                Runnable runnable = (Runnable) this.owner;
                if (runnable != null) {
                    runnable.run();
                }
                this.callback = null;
                this.owner = null;
                break;
            // Library mode 1 (copy of the Reklamup AdMob custom-event adapter internals, not app code): not compiled.
            /*
            default:
                loadAdError.toString();
                ((AdmobCustomEventInterstitial) this.owner).b = null;
                ((MediationAdLoadCallback) this.callback).onFailure(loadAdError);
                break;
            */
        }
    }

    @Override // ads2.AdLoadCallback
    public final void onAdLoaded(InterstitialAd obj) {
        // Both modes take the same path here; handleLoaded does the mode switch.
        switch (this.mode) {
            case 0:
                handleLoaded(obj);
                break;
            default:
                handleLoaded(obj);
                break;
        }
    }

    /**
     * Mode 1 never clears its references after a result.
     */
    // Library mode 1 (copy of the Reklamup AdMob custom-event adapter internals, not app code): not compiled.
    /*
    public InterstitialLoadCallback(AdmobCustomEventInterstitial admobCustomEventInterstitial, MediationAdLoadCallback mediationAdLoadCallback) {
        this.mode = 1;
        this.owner = admobCustomEventInterstitial;
        this.callback = mediationAdLoadCallback;
    }
    */
}
