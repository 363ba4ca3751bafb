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

    void loadInterIfAllowed(Callback callback);

    void disableInterShowOneTime();

    /**
     * Shows the interstitial, then completes (the start flow's name for showInter).
     */
    default void load(Activity activity, Callback callback) {
        showInter(activity, callback);
    }

    /**
     * Loads one for a later show, when allowed.
     */
    default void show(Callback callback) {
        loadInterIfAllowed(callback);
    }

    /**
     * Shows the interstitial, then completes (the screens' name for showInter).
     */
    default void show(Activity activity, Callback callback) {
        showInter(activity, callback);
    }

    /**
     * Loads one for a later show, when allowed (the main screen's name).
     */
    default void load(Callback callback) {
        loadInterIfAllowed(callback);
    }

    /** A screen came to the front: the slot's events carry its name. */
    default void onScreenResumed(String screen) {
        setPlacement(screen);
    }
}
