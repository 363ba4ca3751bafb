/*
 * Runs when a resume ad load fails. It clears the loading flag, logs ad_load_failed, and asks
 * ResumeAdsManagerImpl.loadAd to try the next id in the same list.
 */
package ads2;

import android.content.Context;
import android.util.Log;

import java.util.List;

public final class LoadFailedRunnable implements Runnable {
    public final ResumeAdsManagerImpl viewModel;
    public final String ad;
    public final Context context;
    public final List adUnitIds;
    public final int loadIndex;

    @Override
    public final void run() {
        // This must come before loadAd, which does nothing while isLoading is set. Example with
        // two ids: a failure at index 0 retries index 1, and a failure at index 1 calls loadAd
        // with 2, which stops because 2 is not below the size.
        this.viewModel.isLoading = false;
        Log.d("ResumeAdsManagerImpl", "onAdFailedToLoad: ");
        this.viewModel.logSimpleEvent("ad_load_failed", ad);
        this.viewModel.loadAd(this.context, this.adUnitIds, this.loadIndex + 1);
    }

    public LoadFailedRunnable(ResumeAdsManagerImpl viewModel, String ad, Context context, List adUnitIds, int loadIndex) {
        this.viewModel = viewModel;
        this.ad = ad;
        this.context = context;
        this.adUnitIds = adUnitIds;
        this.loadIndex = loadIndex;
    }

}
