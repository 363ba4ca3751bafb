// Stand-in for Google Mobile Ads' ResponseInfo: the stand-in's own placeholder "network" answered.
package com.google.android.gms.ads;

import com.google.ads.mediation.admob.AdMobAdapter;

public final class ResponseInfo {
    private final AdapterResponseInfo loaded = new AdapterResponseInfo();

    ResponseInfo() {
    }

    /**
     * This is always AdMobAdapter here; the real SDK names whichever adapter served the ad.
     */
    public String getMediationAdapterClassName() {
        return AdMobAdapter.class.getName();
    }

    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return loaded;
    }
}
