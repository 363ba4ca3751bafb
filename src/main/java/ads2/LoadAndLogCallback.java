/*
 * Handles the result of one load attempt for OpenOrInterAdsManagerImpl, and type selects the role.
 * Type 0 receives the interstitial result; on null it starts secondaryLoader with a type 1
 * instance that carries the same start time and callback, so only one fallback is tried. Type 1
 * keeps a non-null ad and can send the load time to Firebase Analytics. It then clears isLoading
 * and calls onComplete.
 */
package ads2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import app.analytics.AppRunCounter;
import callback.Callback;
import ads.config.RemoteConfig;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class LoadAndLogCallback implements AdLoadCallback {
    /**
     * 0 means the first attempt. Any other value takes the default branch, which ends the chain.
     */
    public final int type;
    public final OpenOrInterAdsManagerImpl adManager;
    public final long startLoadTime;
    public final Callback callback;

    @Override
    public final void onLoaded(AdWrapper ads) {
        OpenOrInterAdsManagerImpl adManager = this.adManager;
        switch (this.type) {
            case 0:
                Log.d("OpenOrInterAdsManager", "load: loaded inter " + ads);
                if (ads == null) {
                    AppOpenLoader loader = adManager.secondaryLoader;
                    // The manager's placement is copied into the loader before loading so that its
                    // events carry it.
                    loader.placement = adManager.placement;
                    loader.load(new LoadAndLogCallback(adManager, this.startLoadTime, this.callback, 1));
                    return;
                }

                adManager.appOpenAd = ads;
                adManager.isLoading = false;
                this.callback.onComplete();
                return;
            default:
                Log.d("OpenOrInterAdsManager", "load: loaded open " + ads);
                if (ads != null) {
                    adManager.appOpenAd = ads;
                }

                if (RemoteConfig.getInstance().getBoolean("check_load_time_ads")) {
                    // startLoadTime was taken before the first attempt, so this elapsed time
                    // covers both attempts when the fallback ran. It is sent in whole seconds by
                    // integer division: 2500 ms becomes "2".
                    long time = System.currentTimeMillis() - this.startLoadTime;
                    Context context = adManager.context;

                    // Any analytics failure is swallowed, so isLoading is still cleared and the
                    // callback still runs.
                    try {
                        Bundle bundle = new Bundle();
                        bundle.putString("ad_type", "app_open");
                        bundle.putString("ad_time", String.valueOf(time / 1000L));
                        FirebaseAnalytics.getInstance(context).logEvent("ad_load_time", bundle);
                        AppRunCounter.getInstance().flushPending();
                    } catch (Exception exception) {
                    }
                }

                adManager.isLoading = false;
                this.callback.onComplete();
        }

    }

    public LoadAndLogCallback(OpenOrInterAdsManagerImpl adManager, long startLoadTime, Callback callback, int type) {
        this.type = type;
        this.adManager = adManager;
        this.startLoadTime = startLoadTime;
        this.callback = callback;
    }
}
