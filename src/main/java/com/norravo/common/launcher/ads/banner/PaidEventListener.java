/*
 * Reports a paid-ad event for one of three ad kinds, chosen by the constructor that set mode: 0
 * for banners, 1 for interstitials and 2 for resume app-open ads. Each constructor packs different
 * objects into target and extra, and onPaidEvent casts them back according to mode. Every mode
 * calls DeviceActions.trackAdRevenue first and also calls logPaidAdEvent. Banners also push an
 * AdsEvent, while the other two modes log through their manager's logEvent.
 */
package com.norravo.common.launcher.ads.banner;

import ads2.ResumeAdsManagerImpl;

import ads.interstitial.InterstitialAdManager;

import app.util.DeviceActions;

import android.content.Context;

import com.quaravex.eventlog.lib.data.AdsEvent;
import com.quaravex.eventlog.lib.data.EventFactory;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public final class PaidEventListener implements OnPaidEventListener {
    public final int mode;
    /**
     * Context in modes 0 and 2, and the InterstitialAdManager in mode 1.
     */
    public final Object target;
    public final ResponseInfo responseInfo;
    public final String adUnitId;
    public final String adSource;
    /**
     * The placement string in mode 0, the literal interstitial in mode 1, and the
     * ResumeAdsManagerImpl in mode 2.
     */
    public final Object extra;
    
    public PaidEventListener(ResponseInfo responseInfo, Context context,
            String adUnitId, String adSource, String placement) {
        this.mode = 0;
        this.responseInfo = responseInfo;
        this.target = context;
        this.adUnitId = adUnitId;
        this.adSource = adSource;
        this.extra = placement;
    }
    
    public PaidEventListener(InterstitialAdManager interstitialAdManager,
            ResponseInfo responseInfo, String adUnitId,
            String adSource) {
        this.mode = 1;
        this.target = interstitialAdManager;
        this.responseInfo = responseInfo;
        this.adUnitId = adUnitId;
        this.adSource = adSource;
        this.extra = "interstitial";
    }
    
    public PaidEventListener(ResumeAdsManagerImpl resumeAdsManagerImpl, ResponseInfo responseInfo,
            Context context, String adUnitId,
            String adSource) {
        this.mode = 2;
        this.extra = resumeAdsManagerImpl;
        this.responseInfo = responseInfo;
        this.target = context;
        this.adUnitId = adUnitId;
        this.adSource = adSource;
    }
    
    @Override
    public final void onPaidEvent(AdValue value) {
        int mode = this.mode;
        ResponseInfo responseInfo = this.responseInfo;
        Object target = this.target;
        Object extra = this.extra;
        // Only the three constructors set mode, to 0, 1 or 2, so default handles mode 2 alone.
        switch (mode) {
            case 0: {
                Context context = (Context) target;
                String placement = (String) extra;
                DeviceActions.trackAdRevenue(value, responseInfo);
                // Micros are passed on as a double without scaling, so 1500 micros becomes revenue
                // 1500.0.
                double revenue = value.getValueMicros();
                String currencyCode = value.getCurrencyCode();
                AdsEvent event = EventFactory.createAdsEvent();
                String adSource = this.adSource;
                event.setAdPlace(adSource);
                event.setAdType("banner");
                String adUnitId = this.adUnitId;
                event.setAdUnitId(adUnitId);
                event.setAdEvent("ad_paid");
                event.setAdRevenue(revenue);
                event.setCurrency(currencyCode);
                event.push(context);
                // Here placement fills the slot where modes 1 and 2 pass adSource, and adSource
                // goes in the last slot.
                DeviceActions.logPaidAdEvent(context, value.getValueMicros(), value.getPrecisionType(),
                        adUnitId, placement, "banner", adSource);
                return;
            }
            case 1: {
                InterstitialAdManager manager = (InterstitialAdManager) target;
                String adType = (String) extra;
                DeviceActions.trackAdRevenue(value, responseInfo);
                double revenue = value.getValueMicros();
                String currencyCode = value.getCurrencyCode();
                String adUnitId = this.adUnitId;
                manager.logEvent("ad_paid", adUnitId, revenue, currencyCode);
                // Context and placement are read from the manager when the event fires, not at
                // construction.
                Context context = manager.context;
                double valueMicros = value.getValueMicros();
                int precisionType = value.getPrecisionType();
                String placement = manager.placement;
                DeviceActions.logPaidAdEvent(context, valueMicros, precisionType, adUnitId, this.adSource,
                        adType, placement);
                return;
            }
            default: {
                ResumeAdsManagerImpl manager = (ResumeAdsManagerImpl) extra;
                Context context = (Context) target;
                DeviceActions.trackAdRevenue(value, responseInfo);
                double valueMicros = value.getValueMicros();
                int precisionType = value.getPrecisionType();
                String adUnitId = this.adUnitId;
                // Ad type and placement are fixed to app_open and resume, and the manager's
                // logEvent runs after logPaidAdEvent, the reverse of the order in mode 1.
                DeviceActions.logPaidAdEvent(context, valueMicros, precisionType, adUnitId, this.adSource,
                        "app_open", "resume");
                manager.logEvent("ad_paid", adUnitId, value.getValueMicros(), value.getCurrencyCode());
                return;
            }
        }
    }
}
