/*
 * No-op splash interstitial: isShowingAd always reports false, and each call completes its
 * callback at once, on the calling thread.
 */
package inter;

import android.app.Activity;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;

import callback.Callback;
import listener.InterSplashListener;

/**
 * Splash interstitial slot used until the real manager is registered: it never shows an ad and
 * completes every callback at once.
 */
public final class DefaultInterShowCallback implements InterSplashListener {
    @Override
    public boolean isShowingAd() {
        return false;
    }

    @Override
    public void loadInter(Callback callback) {
        // Only the load call tolerates a null callback; the show calls would throw on one.
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void showInter(Activity activity, Callback callback) {
        callback.onComplete();
    }

    @Override
    public void loadAndShowInter(BaseSplashActivity activity, Callback callback) {
        // The splash continues at once, because nothing is loaded or shown.
        callback.onComplete();
    }
}
