/*
 * Adapts an app-open ad to AdWrapper. The wrapped ad sits in the public appOpenAd field, which
 * whoever builds the wrapper must set. Every method checks that field for null. An empty wrapper
 * therefore reports not loaded, an empty unit id and null response info, and ignores callbacks,
 * listeners and show requests.
 */
package ads2;

import android.app.Activity;

import app.ads.util.AdCallback;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

public final class AppOpenAdWrapper implements AdWrapper {
    public AppOpenAd appOpenAd;

    public AppOpenAdWrapper() {
    }

    @Override
    public final String getAdType() {
        // Constant type tag for every instance, whether or not an ad is held.
        return "app_open";
    }

    @Override
    public final void setFullScreenContentCallback(AdCallback fullScreenContentCallback) {
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.setFullScreenContentCallback(fullScreenContentCallback);
        }
    }

    @Override
    public final String getAdUnitId() {
        AppOpenAd appOpenAd = this.appOpenAd;
        return appOpenAd != null ? appOpenAd.getAdUnitId() : "";
    }

    @Override
    public final void setOnPaidEventListener(OnPaidEventListener onPaidEventListener) {
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.setOnPaidEventListener(onPaidEventListener);
        }
    }

    @Override
    public final ResponseInfo getResponseInfo2() {
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            return appOpenAd.getResponseInfo();
        }
        return null;
    }

    @Override
    public final void show2(Activity activity) {
        AppOpenAd appOpenAd = this.appOpenAd;
        if (appOpenAd != null) {
            appOpenAd.show(activity);
        }
    }

    @Override
    public final boolean isLoaded() {
        // Loaded is judged solely by whether an ad object is held.
        return appOpenAd != null;
    }
}
