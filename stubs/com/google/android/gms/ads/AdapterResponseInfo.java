// Stand-in for Google Mobile Ads' AdapterResponseInfo: names the stand-in as the ad source.
package com.google.android.gms.ads;

public final class AdapterResponseInfo {
    AdapterResponseInfo() {
    }

    /**
     * This is always "Placeholder" here; the real SDK names the ad source that served the ad.
     */
    public String getAdSourceName() {
        return "Placeholder";
    }
}
