/*
 * Interstitial contract in which every show and load alias ends in one of five abstract calls.
 * load(Activity, Callback) chains a load and then a show, and screen changes set the placement
 * name used for later events. markShown and onResumeAdClosed do nothing unless an implementation
 * overrides them.
 */
package listener;

import android.app.Activity;

import admodel.AdItem;
import admodel.Listener;
import callback.Callback;

/**
 * In-app interstitial slot: shows between screens and preloads the next ad. Every call completes
 * its callback exactly once, shown or not.
 */
public interface InterLoadListener extends AdItem, Listener {
    void showInter(Activity activity, Callback callback);

    void forceShowInter(Activity activity, Callback callback, boolean force);

    void loadInter(Callback callback);

    /**
     * This is where every load-only alias ends up: show(Callback), load(Callback), preload and
     * preloadInter.
     */
    void loadInterIfAllowed(Callback callback);

    void disableInterShowOneTime();

    /**
     * Loads the slot's ad, shows it, then completes (the start flow's call).
     */
    default void load(Activity activity, Callback callback) {
        // The show runs only inside the load's callback, so it waits for loading to finish. The
        // caller's callback is completed by showInter, not by the load.
        loadInter(() -> showInter(activity, callback));
    }

    /**
     * Loads one for a later show, when allowed.
     */
    default void show(Callback callback) {
        // Despite its name, this only loads; nothing is displayed.
        loadInterIfAllowed(callback);
    }

    // The names the other screens call the slot by.

    default void show(Activity activity, Callback callback) {
        showInter(activity, callback);
    }

    default void show(Activity activity, Callback callback, boolean force) {
        // force is passed through unchanged.
        forceShowInter(activity, callback, force);
    }

    default void showInterstitial(Activity activity, Callback callback) {
        showInter(activity, callback);
    }

    default void load(Callback callback) {
        loadInterIfAllowed(callback);
    }

    default void preload(Callback callback) {
        loadInterIfAllowed(callback);
    }

    default void preloadInter(Callback callback) {
        loadInterIfAllowed(callback);
    }

    /**
     * A screen came to the front: the next events carry its name.
     */
    default void onScreenResumed(String screenName) {
        // setPlacement comes from a parent interface and is given the screen name as is.
        setPlacement(screenName);
    }

    /**
     * A splash full-screen ad was just shown: the show interval counts from now.
     */
    default void markShown() {
    }

    /**
     * A resume ad was just shown: the show interval counts from now.
     */
    default void onResumeAdClosed() {
    }
}
