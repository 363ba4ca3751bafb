package app.splash.ads;

import android.app.Activity;

import admodel.AdItem;
import admodel.Listener;

/**
 * Receives splash activity start and resume events, plus ad load, click, dismiss and failure
 * events.
 */
public interface SplashLifecycleListener extends AdItem, Listener {
    void onActivityResumed(Activity activity);

    void onActivityStarted(Activity activity);

    void onAdClicked();

    void onAdDismissed();

    void onAdFailed();

    void onAdLoaded();
}
