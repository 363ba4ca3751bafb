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

    /** The control center opened an activity of its own or another app's: no resume ad over it. */
    default void onExternalActivityStarted() {
        skipNextResumeAd();
    }

    default void onMainScreenOpened() {
        skipNextResumeAd();
    }

    // The other names the app calls the skip by, each just before it sends the user elsewhere
    // (rating page, settings, an ad's target).

    default void onLeaveApp() {
        skipNextResumeAd();
    }

    default void markRated() {
        skipNextResumeAd();
    }

    default void skipNextShow() {
        skipNextResumeAd();
    }

    default void onAdInteraction() {
        skipNextResumeAd();
    }

    default void onAdClicked() {
        skipNextResumeAd();
    }

    default void notifyAdClicked() {
        skipNextResumeAd();
    }

    /** A panel control opens the app: the resume ad shows now if one is ready. */
    default void show() {
        onMoveToForeground();
    }
}
