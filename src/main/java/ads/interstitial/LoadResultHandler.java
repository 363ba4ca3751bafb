/*
 * Load callback that routes a result to one of three managers chosen by kind: 0 for
 * InterLoadManager, 1 for InterSplashManager, any other value for OpenAdsManagerImpl.
 */
package ads.interstitial;

import ads2.AdLoadCallback;
import ads2.AdWrapper;
import ads2.OpenAdsManagerImpl;

import android.util.Log;

import callback.Callback;

public final class LoadResultHandler
        implements AdLoadCallback {


    public LoadResultHandler(Object target, Callback callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    public final int kind;
    public final Object target;
    public final Callback callback;

    @Override
    public final void onLoaded(AdWrapper wrapper) {
        int kind = this.kind;
        Object target = this.target;
        Callback callback = this.callback;
        switch(kind)
        {
        case 0:
            InterLoadManager adManagerImpl = (InterLoadManager) target;
            // The wrapper is stored even when null, so a failed load leaves ad null and a later
            // loadInter can try again.
            adManagerImpl.ad = wrapper;
            adManagerImpl.loading = false;
            // The callback is optional here because InterLoadManager.loadInter may pass null.
            if (callback != null) {
                callback.onComplete();
            }
            return;

        case 1:
            InterSplashManager adManagerImpl1 = (InterSplashManager) target;
            // Both branches clear loading and complete; a null result leaves any previously held
            // ad in place.
            if (wrapper != null) {
                adManagerImpl1.loading = false;
                adManagerImpl1.ad = wrapper;
                callback.onComplete();
            } else {
                adManagerImpl1.loading = false;
                callback.onComplete();
            }
            return;

        default:
            // Stores the wrapper as the app-open ad, null included; this branch needs a non-null
            // callback.
            OpenAdsManagerImpl adManagerImpl3 = (OpenAdsManagerImpl) target;
            adManagerImpl3.appOpenAd = wrapper;
            Log.d("OpenAdsManagerImpl", (new StringBuilder("onAdLoaded. ")).append(wrapper).toString());
            callback.onComplete();
            return;
        }
    }

}
