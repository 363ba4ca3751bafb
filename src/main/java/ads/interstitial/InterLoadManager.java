/*
 * Interstitial manager for in-app use that adds a countdown of skipped shows and optional
 * preloading on top of InterstitialAdManager. showInter spends the countdown before delegating to
 * forceShowInter, which wraps the callback in ChainedCallback so that a new load starts after each
 * show when preloading is on. loadInter needs a context, an elapsed load interval, no running load
 * and no held ad, and it honours two remote switches that end the call without loading.
 */
package ads.interstitial;

import ads2.InterstitialLoader;

import android.app.Activity;
import android.util.Log;

import callback.Callback;

import ads.config.RemoteConfig;

import listener.InterLoadListener;


public final class InterLoadManager extends InterstitialAdManager implements InterLoadListener {

    /**
     * Number of upcoming showInter calls to skip; set from remote config by
     * disableInterShowOneTime and reduced by one for each skipped call.
     */
    public int disabledShowCount = 0;
    public final boolean preloadEnabled;
    public final boolean forceShowMode;
    public final boolean checkDisableInApp;

    public InterLoadManager() {
        preloadEnabled = true;
        forceShowMode = false;
        checkDisableInApp = true;
    }

    @Override
    public final void forceShowInter(Activity activity, Callback callback, boolean z) {
        Log.d("InterLoadManagerImpl", "forceShowInter: ");
        // This forceShow reaches AdEventTask through showAd and DelayedShowTask, where it resets
        // the skip countdown after the ad is dismissed.
        boolean forceShow = forceShowMode || RemoteConfig.getInstance().getBoolean("enable_counter_disable_inter_from_inter_load");
        showAd(activity, new ChainedCallback(this, callback, z), forceShow);
    }

    @Override
    public final void showInter(Activity activity, Callback callback) {
        Log.d("InterLoadManagerImpl", "showInter: disable one time " + disabledShowCount);
        if (disabledShowCount > 0) {
            callback.onComplete();
            // Example: with a count of 2 the first call skips and leaves 1; the second skips,
            // reaches 0 and starts a load, which loadInterIfAllowed held back while the count was
            // positive.
            if (--disabledShowCount == 0) {
                loadInterIfAllowed(null);
            }
            return;
        }
        forceShowInter(activity, callback, false);
    }

    @Override
    public final void disableInterShowOneTime() {
        Log.d("InterLoadManagerImpl", "disableInterShowOneTime: ");
        // Defaults to 2 when no remote value is set; the long is narrowed to int.
        disabledShowCount = (int) RemoteConfig.getInstance().getLong(2L, "counter_disable_inter_show");
    }

    @Override
    public final void loadInter(Callback callback) {
        // Every branch that does not load still completes a non-null callback, so a caller waiting
        // on the load continues.
        if (null != context && canLoadAd() && null == ad) {
           if (RemoteConfig.getInstance().getBoolean("hide_ad_inter_config")) {
            if (null != callback) {
                callback.onComplete();
            }
           } else if (checkDisableInApp && RemoteConfig.getInstance().getBoolean("disable_inter_in_app")) {
            if (null != callback) {
                callback.onComplete();
            }
        } else {
            Log.d("InterLoadManagerImpl", "loadInter: ");
            lastLoadTime = System.currentTimeMillis();
            loading = true;
            InterstitialLoader fullAdLoader = loader;
            fullAdLoader.screenName = placement;
            fullAdLoader.loadAds(new LoadResultHandler(this, callback, 0));
            }
        } else {
            if (null != callback) {
                callback.onComplete();
            }
        }
    }

    @Override
    public final void loadInterIfAllowed(Callback callback) {
        if (disabledShowCount > 0) {
         if (null != callback) {
            callback.onComplete();
         }
        } else {
            loadInter(callback);
        }
    }

    /**
     * Variant without preloading: every show counts toward the skip countdown, and the
     * disable_inter_in_app switch is ignored.
     */
    public InterLoadManager(int variant) {
        preloadEnabled = false;
        forceShowMode = true;
        checkDisableInApp = false;
    }

}
