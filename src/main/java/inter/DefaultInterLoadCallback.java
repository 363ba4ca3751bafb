/*
 * No-op interstitial: isShowingAd always reports false, and every load or show call completes its
 * callback at once, on the calling thread.
 */
package inter;

import android.app.Activity;

import callback.Callback;
import listener.InterLoadListener;

/**
 * Interstitial slot used until the real manager is registered: it never shows an ad and completes
 * every callback at once.
 */
public final class DefaultInterLoadCallback implements InterLoadListener {
    @Override
    public boolean isShowingAd() {
        return false;
    }

    @Override
    public void showInter(Activity activity, Callback callback) {
        // Completes at once, so a null callback throws here, unlike loadInter, which checks for
        // null.
        callback.onComplete();
    }

    @Override
    public void forceShowInter(Activity activity, Callback callback, boolean force) {
        callback.onComplete();
    }

    @Override
    public void loadInter(Callback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    @Override
    public void loadInterIfAllowed(Callback callback) {
        // Nothing decides whether loading is allowed; this behaves exactly like loadInter.
        loadInter(callback);
    }

    /**
     * There is nothing to skip, since no ad is ever shown.
     */
    @Override
    public void disableInterShowOneTime() {
    }
}
