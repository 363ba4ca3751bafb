package app.splash.ads;

import android.app.Activity;

/**
 * Splash listener that ignores every activity and ad event and reports no ad showing.
 */
public final class EmptySplashListener implements SplashLifecycleListener {
    @Override
    public final boolean isShowingAd() {
        return false;
    }

    @Override
    public final void onActivityResumed(Activity act) {
    }

    @Override
    public final void onActivityStarted(Activity act) {
    }

    @Override
    public final void clearActivity() {
    }

    @Override
    public final void releaseActivity() {
    }

    @Override
    public final void onMoveToForeground() {
    }

    @Override
    public final void skipNextResumeAd() {
    }
}
