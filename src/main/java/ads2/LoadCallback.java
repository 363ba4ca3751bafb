/*
 * Has the same two-step role as LoadAndLogCallback, but without timing. Type 0 receives the app
 * open result; on null it falls back to the interstitial loader with a type 1 instance, which
 * always ends the chain. This class is used when load_open_splash_first is on.
 */
package ads2;

import callback.Callback;

public final class LoadCallback implements AdLoadCallback {
    public final int type;
    public final OpenOrInterAdsManagerImpl adManager;
    public final Callback callback;

    @Override
    public final void onLoaded(AdWrapper ads) {
        switch (this.type) {
            case 0:
                // On null, isLoading stays true until the fallback's result clears it.
                if (ads == null) {
                    InterstitialLoader inter = adManager.loader;
                    inter.screenName = adManager.placement;
                    inter.loadAds(new LoadCallback(adManager, this.callback, 1));
                    return;
                }

                adManager.appOpenAd = ads;
                adManager.isLoading = false;
                this.callback.onComplete();
                return;
            default:
                // A null fallback result leaves any earlier appOpenAd untouched.
                if (ads != null) {
                    adManager.appOpenAd = ads;
                }

                adManager.isLoading = false;
                this.callback.onComplete();
        }
    }

    public LoadCallback(OpenOrInterAdsManagerImpl adManager, Callback callback, int type) {
        this.type = type;
        this.adManager = adManager;
        this.callback = callback;
    }

}
