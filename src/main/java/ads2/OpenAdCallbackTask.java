/*
 * Handles app-open ad show and click notifications for OpenAdsManagerImpl, chosen by mode.
 */
package ads2;

import android.util.Log;

public final class OpenAdCallbackTask implements Runnable {

    public final int mode;

    public OpenAdCallbackTask(OpenAdsManagerImpl openAdsManager, String adUnitId, int mode) {
        this.mode = mode;
        this.manager = openAdsManager;
        this.adUnitId = adUnitId;
    }

    public final OpenAdsManagerImpl manager;
    public final String adUnitId;

    @Override
    public final void run() {
        switch (this.mode){
            case 0: {
                OpenAdsManagerImpl openAdsManager = this.manager;
                String adUnitId = this.adUnitId;
                Log.d("OpenAdsManagerImpl", "onAdShowedFullScreenContent.");
                // Non-paid events pass 0.0 and an empty currency. Showing consumes the ad: the
                // manager's appOpenAd is cleared after logging, so later checks find none held.
                openAdsManager.logEvent("ad_show", adUnitId, 0.0, "");
                openAdsManager.appOpenAd = null;
                return;
            }
            // Any mode other than 0 is treated as a click.
            default: {
                OpenAdsManagerImpl openAdsManager = this.manager;
                String adUnitId = this.adUnitId;
                openAdsManager.logEvent("ad_click", adUnitId, 0.0, "");
                return;
            }
        }
    }
}
