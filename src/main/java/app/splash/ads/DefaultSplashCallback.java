/*
 * Completes every splash ad step at once: loading, showing and skipping each call the given
 * Callback's onComplete straight away, and isShowingAd always reports false, so the splash flow
 * goes on without an ad.
 */
package app.splash.ads;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;

import callback.Callback;

public final class DefaultSplashCallback implements SplashAdCallback {
    @Override
    public final boolean isShowingAd() {
        return false;
    }

    @Override
    public final void loadAd(Callback callback) {
        callback.onComplete();
    }

    @Override
    public final void showAd(BaseSplashActivity activity, Callback exec) {
        exec.onComplete();
    }

    @Override
    public final void skipAd(BaseSplashActivity activity, final Callback exec) {
        exec.onComplete();
    }
}
