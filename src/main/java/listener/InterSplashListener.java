/*
 * Splash interstitial contract with three abstract calls. The parent interfaces' generic loadAd is
 * routed onto loadInter.
 */
package listener;

import android.app.Activity;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;

import admodel.AdItem;
import admodel.Listener;
import admodel.Listener2;
import callback.Callback;

/**
 * Splash interstitial slot: loads and shows one ad over the splash screen. Every call completes
 * its callback exactly once, shown or not.
 */
public interface InterSplashListener extends AdItem, Listener, Listener2 {
    void loadInter(Callback callback);

    void showInter(Activity activity, Callback callback);

    void loadAndShowInter(BaseSplashActivity activity, Callback callback);

    @Override
    default void loadAd(Callback callback) {
        // Both names share one load path, so an implementation writes its loading once.
        loadInter(callback);
    }
}
