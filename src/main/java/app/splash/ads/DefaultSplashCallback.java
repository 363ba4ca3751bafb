package app.splash.ads;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;

import app.splash.RetryCallback;

import admodel.AdAction;
import admodel.Callback;

/**
 * Non-skippable splash callback. Actions run right away, and both showing and skipping just
 * continue through retry.
 */
public final class DefaultSplashCallback implements SplashAdCallback {
    @Override
    public final boolean isSkippable() {
        return false;
    }

    @Override
    public final void onAction(Callback callback) {
        ((AdAction) callback).perform();
    }

    @Override
    public final void showAd(BaseSplashActivity activity, RetryCallback exec) {
        exec.retry();
    }

    @Override
    public final void skipAd(BaseSplashActivity activity, final RetryCallback exec) {
        exec.retry();
    }
}
