/*
 * Reports revenue when the ads SDK signals a paid impression, for either an app-open manager or an
 * open-or-interstitial manager chosen by mode. Each event goes three ways. Revenue tracking uses
 * the response info captured at construction. A revenue event carries the unit, placement, screen
 * and the manager's own placement. The manager's ad_paid log carries the value and currency.
 */
package ads2;

import app.util.DeviceActions;
import app.splash.ads.SplashAdCallback;

import android.content.Context;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class PaidEventListener implements OnPaidEventListener {

    /**
     * 0 means the manager is an OpenAdsManagerImpl; any other value means
     * OpenOrInterAdsManagerImpl. A mismatched manager fails the cast with ClassCastException.
     */
    public final int mode;

    public PaidEventListener(SplashAdCallback manager, ResponseInfo responseInfo, Context context, String adUnitId, String placement, String screenName, int mode) {
        this.mode = mode;
        this.manager = manager;
        this.responseInfo = responseInfo;
        this.context = context;
        this.adUnitId = adUnitId;
        this.placement = placement;
        this.screenName = screenName;
    }

    public final SplashAdCallback manager;
    /**
     * A snapshot taken when the listener is built, not re-read from the ad when the payment
     * arrives.
     */
    public final ResponseInfo responseInfo;
    public final Context context;
    public final String adUnitId;
    public final String placement;
    public final String screenName;

    @Override
    public final void onPaidEvent(AdValue adValue) {
        switch (this.mode){
            case 0: {
                OpenAdsManagerImpl openAdsManager = (OpenAdsManagerImpl) this.manager;
                ResponseInfo responseInfo = this.responseInfo;
                DeviceActions.trackAdRevenue(adValue, responseInfo);
                // getValueMicros is a long widened to double. Micros are millionths of the
                // currency unit, so 1500 micros is 0.0015.
                double valueMicros = adValue.getValueMicros();
                DeviceActions.logAdRevenueEvent(this.context, valueMicros, adValue.getPrecisionType(), this.adUnitId, this.placement, this.screenName, openAdsManager.placement);
                openAdsManager.logEvent("ad_paid", this.adUnitId, adValue.getValueMicros(), adValue.getCurrencyCode());
                return;
            }
            default: {
                OpenOrInterAdsManagerImpl openOrInterAdsManager = (OpenOrInterAdsManagerImpl) this.manager;
                ResponseInfo responseInfo = this.responseInfo;
                DeviceActions.trackAdRevenue(adValue, responseInfo);
                double valueMicros = adValue.getValueMicros();
                DeviceActions.logAdRevenueEvent(this.context, valueMicros, adValue.getPrecisionType(), this.adUnitId, this.placement, this.screenName, openOrInterAdsManager.placement);
                // This variant also passes the ad format derived from screenName.
                openOrInterAdsManager.logEvent("ad_paid", DeviceActions.mapAdFormat(this.screenName), this.adUnitId, adValue.getValueMicros(), adValue.getCurrencyCode());
                return;
            }
        }
    }
}
