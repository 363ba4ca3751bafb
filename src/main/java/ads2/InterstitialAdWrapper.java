/*
 * Adapts an InterstitialAd to AdWrapper. interstitialAd is assigned from outside once an ad has
 * loaded. Until then each call falls back to doing nothing, an empty id, null or false.
 */
package ads2;

import android.app.Activity;

import app.ads.util.AdCallback;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.interstitial.InterstitialAd;

/**
 * The interstitial form of AdWrapper (the role ads.bridge.AdListenerBridge plays in mode 2). Every
 * method tolerates a null interstitialAd; shows wait 800 ms behind the loading dialog.
 */
public final class InterstitialAdWrapper implements AdWrapper {
    /**
     * Null means nothing has loaded; isLoaded reports exactly this.
     */
    public InterstitialAd interstitialAd;

    @Override
    public String getAdType() {
        return "interstitial";
    }

    @Override
    public void setFullScreenContentCallback(AdCallback fullScreenContentCallback) {
        if (interstitialAd != null) {
            // The callback goes straight to the SDK ad, so it has to be set after interstitialAd
            // is assigned; before that the call is dropped.
            interstitialAd.setFullScreenContentCallback(fullScreenContentCallback);
        }
    }

    @Override
    public String getAdUnitId() {
        // An empty string rather than null when nothing is loaded, so callers can log or compare
        // the id directly.
        return interstitialAd != null ? interstitialAd.getAdUnitId() : "";
    }

    @Override
    public void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        if (interstitialAd != null) {
            interstitialAd.setOnPaidEventListener(onPaidEventListener);
        }
    }

    @Override
    public ResponseInfo getResponseInfo2() {
        return interstitialAd != null ? interstitialAd.getResponseInfo() : null;
    }

    @Override
    public void show2(Activity activity) {
        if (interstitialAd != null) {
            // Before a load, show2 does nothing, so no full-screen callback fires for that
            // attempt.
            interstitialAd.show(activity);
        }
    }

    @Override
    public boolean isLoaded() {
        return interstitialAd != null;
    }

    @Override
    public long getPriority() {
        // A fixed 800 for every interstitial; the value does not depend on the loaded ad.
        return 800L;
    }
}
