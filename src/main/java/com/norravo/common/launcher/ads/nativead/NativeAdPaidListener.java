/*
 * Reports revenue when a native ad is paid. It sends an ad_paid event on the loader with the value
 * in micros and the currency code. It passes the AdValue and response info to DeviceActions for
 * revenue tracking. It also logs a paid-event record with precision, unit id, adapter name, the
 * format "native" and the loader's unit id.
 */
package com.norravo.common.launcher.ads.nativead;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

import app.util.DeviceActions;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdPaidListener implements OnPaidEventListener {
    public final NativeAdLoader model;
    public final ResponseInfo responseInfo;
    public final String adUnitId;
    public final String adapterClassName;

    public NativeAdPaidListener(NativeAdLoader nativeAdLoader, ResponseInfo responseInfo, String str, String str2) {
        this.model = nativeAdLoader;
        this.responseInfo = responseInfo;
        this.adUnitId = str;
        this.adapterClassName = str2;
    }

    @Override
    public final void onPaidEvent(AdValue adValue) {
        Intrinsics.checkNotNullParameter(adValue, "adValue");
        // The micros value is widened to a double for the loader event, while the later log call
        // receives the original long.
        double valueMicros = adValue.getValueMicros();
        String currencyCode = adValue.getCurrencyCode();
        Intrinsics.checkNotNullExpressionValue(currencyCode, "adValue.currencyCode");
        this.model.sendEvent("ad_paid", valueMicros, currencyCode);
        DeviceActions.trackAdRevenue(adValue, this.responseInfo);
        DeviceActions.logPaidAdEvent(this.model.context, adValue.getValueMicros(), adValue.getPrecisionType(), this.adUnitId, this.adapterClassName, "native", this.model.adUnitId);
    }
}
