/*
 * Completion step that moves an ad flow on to showing the ad, guarded by a shared AtomicBoolean so
 * only the first completion acts. mode 0 drives an OpenAdsManagerImpl and any other mode drives an
 * OpenOrInterAdsManagerImpl. The manager field must be of the matching class, or the cast fails.
 */
package ads2;

import android.os.Handler;
import android.util.Log;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

import callback.Callback;
import app.splash.ads.SplashAdCallback;

public final class TimeoutRunnable implements Callback {

    public final int mode;

    public TimeoutRunnable(SplashAdCallback manager, AtomicBoolean atomicBoolean, Handler handler, SoftReference softReference, Callback callback, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.done = atomicBoolean;
        this.handler = handler;
        this.adRef = softReference;
        this.callback = callback;
    }

    public final SplashAdCallback manager;
    /**
     * Once set, by this object or any other holder of the same flag, onComplete does nothing.
     */
    public final AtomicBoolean done;
    public final Handler handler;
    public final SoftReference adRef;
    public final Callback callback;

    @Override
    public final void onComplete() {
        switch (this.mode){
            case 0: {
                OpenAdsManagerImpl openAdsManager = (OpenAdsManagerImpl) this.manager;
                AtomicBoolean done = this.done;
                Handler handler = this.handler;
                SoftReference softReference = this.adRef;
                Callback callback = this.callback;
                // The flag is set before anything else, so the show below happens once per flag.
                // removeCallbacksAndMessages(null) then drops all pending work on that handler.
                if (done.get()) {
                    return;
                }
                done.set(true);
                handler.removeCallbacksAndMessages(null);
                // The referent is held softly, so the logged value may be null. showAdInActivity
                // receives the reference itself, not its referent.
                Log.d("OpenAdsManagerImpl", "loadAndShowOpenAds: " + softReference.get());
                openAdsManager.showAdInActivity(softReference, callback);
                return;
            }
            // Same sequence, for the open-or-interstitial manager.
            default: {
                OpenOrInterAdsManagerImpl openOrInterAdsManager = (OpenOrInterAdsManagerImpl) this.manager;
                AtomicBoolean done = this.done;
                Handler handler = this.handler;
                SoftReference softReference = this.adRef;
                Callback callback = this.callback;
                if (done.get()) {
                    return;
                }
                done.set(true);
                handler.removeCallbacksAndMessages(null);
                Log.d("OpenOrInterAdsManager", "loadAndShowOpenAds: " + softReference.get());
                openOrInterAdsManager.showAdInActivity(softReference, callback);
                return;
            }
        }
    }
}
