/*
 * Adapts a Facebook banner's events to the Google mediation callbacks. onAdLoaded hands this
 * object to the load callback's onSuccess and keeps the banner callback it returns. onAdClicked
 * and onLoggingImpression report only once that callback exists, so events that come before a
 * successful load are dropped. onError converts the Facebook error, logs it and reports the load
 * as failed.
 */
package app.ads;

import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;
import com.facebook.internal.C_2;
import com.google.ads.mediation.facebook.FacebookMediationAdapter;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationBannerAd;
import com.google.android.gms.ads.mediation.MediationBannerAdCallback;
import com.google.android.gms.ads.mediation.MediationBannerAdConfiguration;

public final class FacebookBannerAd implements MediationBannerAd, AdListener {
    public AdView adView;
    /**
     * Null until onAdLoaded stores the value returned by onSuccess.
     */
    public MediationBannerAdCallback adCallback;

    public FrameLayout container;
    public final MediationAdLoadCallback loadCallback;

    /**
     * Only the load callback is kept; the other arguments are not stored.
     */
    public FacebookBannerAd(MediationBannerAdConfiguration mediationBannerAdConfiguration, MediationAdLoadCallback mediationAdLoadCallback, C_2 facebookInternal) {
        this.loadCallback = mediationAdLoadCallback;
    }

    @Override
    public final View getView() {
        return container;
    }

    @Override
    public final void onAdClicked(Ad ad) {
        MediationBannerAdCallback mediationBannerAdCallback = this.adCallback;
        // Guards clicks that arrive before a successful load, when no banner callback exists yet.
        if (mediationBannerAdCallback != null) {
            // One click is reported as three events in this order: click, opened, then left
            // application.
            mediationBannerAdCallback.reportAdClicked();
            this.adCallback.onAdOpened();
            this.adCallback.onAdLeftApplication();
        }
    }

    @Override
    public final void onAdLoaded(Ad ad) {
        this.adCallback = (MediationBannerAdCallback) this.loadCallback.onSuccess(this);
    }

    @Override
    public final void onError(Ad ad, AdError adError) {
        com.google.android.gms.ads.AdError adError2;
        // Maps the Facebook error to the Google AdError type that onFailure expects.
        adError2 = FacebookMediationAdapter.getAdError(adError);
        Log.w(FacebookMediationAdapter.TAG, adError2.getMessage());
        this.loadCallback.onFailure(adError2);
    }

    @Override
    public final void onLoggingImpression(Ad ad) {
        MediationBannerAdCallback mediationBannerAdCallback = this.adCallback;
        if (mediationBannerAdCallback != null) {
            mediationBannerAdCallback.reportAdImpression();
        }
    }
}
