package app.splash.ads;

import android.app.Activity;

/**
 * Splash listener that ignores every activity and ad event and reports itself as not skippable.
 */
public final class EmptySplashListener implements SplashLifecycleListener {
    @Override
    public final boolean isSkippable() {
        return false;
    }

    @Override
    public final void onActivityResumed(Activity act) {
    }

    @Override
    public final void onActivityStarted(Activity act) {
    }

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissed() {
    }

    @Override
    public final void onAdFailed() {
    }

    @Override
    public final void onAdLoaded() {
    }
}
