/*
 * Logs a show event (type 0) or a click event (any other type) for OpenOrInterAdsManagerImpl. The
 * manager passes the ad type into the placement field, and that field is sent as logEvent's adType
 * argument.
 */
package ads2;

import android.util.Log;

public final class ShowEventRunnable implements Runnable {
    public final String placement;
    public final String adUnitId;
    public final OpenOrInterAdsManagerImpl adManager;
    public final int type;

    @Override
    public final void run() {
        switch(this.type) {
            case 0:
                Log.d("OpenOrInterAdsManager", "onAdShowedFullScreenContent.");
                this.adManager.logEvent("ad_show", this.placement, this.adUnitId, 0.0, "");
                // Clearing the field once the show starts lets the next loadAd fetch a new ad. The
                // showing ad is still held by its callbacks.
                this.adManager.appOpenAd = (AdWrapper)null;
                return;
            default:
                this.adManager.logEvent("ad_click", this.placement, this.adUnitId, 0.0, "");
        }
    }

    public ShowEventRunnable(OpenOrInterAdsManagerImpl adManager, String placement, String adUnitId, int type) {
        this.type = type;
        this.adManager = adManager;
        this.placement = placement;
        this.adUnitId = adUnitId;
    }

}
