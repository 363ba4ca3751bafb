/*
 * Interstitial manager for the splash screen. loadAndShowInter loads with a timeout and shows the
 * ad as soon as InterShowCallback receives it; loadInter only loads and reports through
 * LoadResultHandler kind 1. Unlike InterLoadManager, loadInter does not check for a held ad and
 * calls the callback without a null check, so callers must pass one.
 */
package ads.interstitial;

import ads2.InterstitialLoader;

import android.app.Activity;
import android.os.Handler;
import android.util.Log;

import callback.Callback;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;

import ads.config.RemoteConfig;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;

import listener.InterSplashListener;


import app.dispatch2.DispatchTask;

public final class InterSplashManager extends InterstitialAdManager implements InterSplashListener {

    @Override
    public final void loadInter(Callback callback) {
        if (null != context && canLoadAd()) {
           if (RemoteConfig.getInstance().getBoolean("hide_ad_inter_config")) {
                callback.onComplete();
           } else {
           lastLoadTime = System.currentTimeMillis();
           loading = true;
           InterstitialLoader fullAdLoader = loader;
           fullAdLoader.screenName = placement;
           fullAdLoader.loadAds(new LoadResultHandler(this, callback, 1));
        }
        } else {
            callback.onComplete();
        }
    }

    @Override
    public final void showInter(Activity activity, Callback callback) {
        // forceShow is the negation of enable_inter_first_time_after_splash, the same rule
        // InterShowCallback applies.
        showAd(activity, callback, !RemoteConfig.getInstance().getBoolean("enable_inter_first_time_after_splash"));
    }

    @Override
    public final void loadAndShowInter(BaseSplashActivity activity, Callback retry) {
        // While an ad is showing, no new load starts and the retry callback runs at once.
        if (null != context && canLoadAd() && !adShowing) {
           if (RemoteConfig.getInstance().getBoolean("hide_ad_inter_config")) {
              retry.onComplete();
           } else {
              Handler handler = new Handler();
              AtomicBoolean atomicBoolean = new AtomicBoolean(false);
              // Timeout defaults to 15000 ms. The task posted below gets the same flag, retry
              // callback and activity reference as InterShowCallback, which removes it from this
              // handler when the load finishes first.
              long delay = RemoteConfig.getInstance().getLong(15000L, "splash_delay_time_interval");
              SoftReference activityRef = new SoftReference<>(activity);
              handler.postDelayed(new DispatchTask(atomicBoolean, retry, activityRef, 6), delay);
              Log.d("InterShowManagerImpl", "loadAndShowInter: " + delay);
              lastLoadTime = System.currentTimeMillis();
                loading = true;
                InterstitialLoader adLoader = loader;
                adLoader.screenName = placement;
                adLoader.loadAds(new InterShowCallback(this, atomicBoolean, handler, activityRef, retry));
           }
        } else {
           retry.onComplete();
        }
    }

}
