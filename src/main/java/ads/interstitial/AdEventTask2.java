/*
 * Runnable that logs one of two interstitial events for an ad unit through the manager's event
 * log, with kind choosing which event.
 */
package ads.interstitial;

import ads.config.AdManager;

public final class AdEventTask2
        implements java.lang.Runnable {


    public AdEventTask2(
            InterstitialAdManager interstitialAdManager, String s, int i) {
        kind = i;
        this.manager = interstitialAdManager;
        this.adUnitId = s;
    }

    public final int kind;
    public final InterstitialAdManager manager;
    public final String adUnitId;

    @Override
    public final void run() {
        int kind = this.kind;
        switch(kind)
        {
        // Kind 0 runs when the ad is shown: the held ad is consumed, and lastShownTime restarts
        // the interval that showAd checks.
        case 0:
            manager.logEvent("ad_show", adUnitId, 0.0D, "");
            manager.ad = null;
            manager.lastShownTime = System.currentTimeMillis();
            return;

        // Every other kind is treated as a click, which also notifies the reward configuration.
        default:
            manager.logEvent("ad_click", adUnitId, 0.0D, "");
            AdManager.getInstance().getRewardConfig().onAdClicked();
            return;
        }
    }

}
