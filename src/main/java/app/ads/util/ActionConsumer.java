/*
 * Bundles one captured value with a numeric kind, and when accept runs it applies that value to
 * the target according to the kind. Kind 0 detaches an AdsLifecycleObserver from a Lifecycle, and
 * kind 1 forwards an AdError to an Observer. Kind 2 wraps an InterstitialAd for an AdLoadCallback,
 * and any other kind wraps an AppOpenAd for one.
 */
package app.ads.util;

import androidx.lifecycle.Observer;
import androidx.lifecycle.Lifecycle;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.interstitial.InterstitialAd;


import ads2.AdLoadCallback;
import ads2.AppOpenAdWrapper;
import ads2.InterstitialAdWrapper;

import java.util.function.Consumer;

public final class ActionConsumer implements Consumer {
    public final int kind;
    public final Object value;

    public ActionConsumer(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override // java.util.function.Consumer
    public final void accept(Object target) {
        int kind = this.kind;
        Object value = this.value;
        // The caller must pair the kind with a matching value and target; a value or target of the
        // wrong type for its kind fails with ClassCastException at the cast.
        switch (kind) {
            case 0:
                AdsLifecycleObserver adsLifecycleObserver = (AdsLifecycleObserver) value;
                Lifecycle lifecycle = (Lifecycle) target;
                lifecycle.removeObserver(adsLifecycleObserver);
                break;
            case 1:
                ((Observer) target).onChanged((AdError) value);
                break;
            case 2:
                InterstitialAdWrapper interWrapper = new InterstitialAdWrapper();
                interWrapper.interstitialAd = (InterstitialAd) value;
                ((AdLoadCallback) target).onLoaded(interWrapper);
                break;
            // Every kind other than 0, 1 or 2 lands here, so both 3 and 7 treat the value as an
            // AppOpenAd.
            default:
                AppOpenAdWrapper adAdWrapper = new AppOpenAdWrapper();
                adAdWrapper.appOpenAd = (AppOpenAd) value;
                ((AdLoadCallback) target).onLoaded(adAdWrapper);
                break;
        }
    }
}
