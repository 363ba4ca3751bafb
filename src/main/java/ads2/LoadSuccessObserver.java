/*
 * Receives the AppOpenAd from a successful resume load, stores it on ResumeAdsManagerImpl and logs
 * ad_load_success.
 */
package ads2;

import android.util.Log;

import androidx.lifecycle.Observer;

import com.google.android.gms.ads.appopen.AppOpenAd;

public final class LoadSuccessObserver implements Observer {
    public final ResumeAdsManagerImpl viewModel;
    public final String adUnitId;

    @Override
    public final void onChanged(Object ad) {
        AppOpenAd loadedAd = (AppOpenAd) ad;
        this.viewModel.appOpenAd = loadedAd;
        this.viewModel.isLoading = false;
        // This starts the four-hour freshness window checked by loadAd and onMoveToForeground.
        // Left at its initial 0, the gap to now would exceed four hours, and the ad would count as
        // stale at once.
        this.viewModel.lastLoadTime = System.currentTimeMillis();
        Log.d("ResumeAdsManagerImpl", "onAdLoaded.");
        this.viewModel.logSimpleEvent("ad_load_success", adUnitId);
    }

    public LoadSuccessObserver(ResumeAdsManagerImpl viewModel, String adUnitId) {
        this.viewModel = viewModel;
        this.adUnitId = adUnitId;
    }

}
