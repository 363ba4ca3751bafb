package app.splash.ads;

import android.app.Activity;

import admodel.AdItem;
import admodel.Listener;

/**
 * Receives activity start and resume events, activity pauses and stops, the app's return to the
 * foreground, and a request to skip the next resume ad.
 */
public interface SplashLifecycleListener extends AdItem, Listener {
    void onActivityResumed(Activity activity);

    void onActivityStarted(Activity activity);

    void clearActivity();

    void releaseActivity();

    void onMoveToForeground();

    void skipNextResumeAd();
}
