package app.splash.ads;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;

import callback.Callback;

import admodel.AdItem;
import admodel.LayoutListener;
import admodel.Listener;
import admodel.Listener2;

/**
 * Splash ad hooks. Each one gets the splash activity and a Callback used to continue.
 */
public interface SplashAdCallback extends AdItem, Listener2, Listener, LayoutListener {
    void showAd(BaseSplashActivity baseSplashActivity, Callback retryCallback);

    void skipAd(BaseSplashActivity baseSplashActivity, Callback retryCallback);
}
