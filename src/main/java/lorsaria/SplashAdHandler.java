/*
 * Reports whether ads may be requested and shows a splash ad, reporting through a callback.
 */
package lorsaria;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;

import callback.Callback;

public interface SplashAdHandler {
    boolean canRequestAds();
    void showAd(BaseSplashActivity activity, Callback callback);
}
