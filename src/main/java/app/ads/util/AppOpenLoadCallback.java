/*
 * Relays the outcome of one app-open ad load. On success the loaded ad goes to the observer; on
 * failure the message is logged and the failure runnable runs. Either outcome then nulls both
 * references, so a second report calls nothing and the listeners are no longer held.
 */
package app.ads.util;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public Observer loadCallback;
    public Runnable failure;

    public AppOpenLoadCallback(Observer loadCallback, Runnable failure) {
        this.loadCallback = loadCallback;
        this.failure = failure;
    }

    @Override // com.google.android.gms.ads.appopen.AppOpenAd.AppOpenAdLoadCallback
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("CustomOpenAdLoad", "onAdFailedToLoad: " + loadAdError.getMessage());
        Runnable runnable = this.failure;
        if (runnable != null) {
            runnable.run();
        }
        this.loadCallback = null;
        this.failure = null;
    }

    @Override // ads2.AdLoadCallback
    public final void onAdLoaded(AppOpenAd loaded) {
        AppOpenAd appOpenAd = loaded;
        super.onAdLoaded(appOpenAd);
        Observer loadCallback = this.loadCallback;
        if (loadCallback != null) {
            // The observer receives the AppOpenAd itself, not a wrapper.
            loadCallback.onChanged(appOpenAd);
        }
        this.loadCallback = null;
        this.failure = null;
    }
}
