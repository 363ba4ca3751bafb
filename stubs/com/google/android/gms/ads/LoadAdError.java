// Stand-in for Google Mobile Ads' LoadAdError (what a failed load reports).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    /**
     * The response info is dropped in this stub, unlike the real LoadAdError, which keeps it for
     * getResponseInfo.
     */
    public LoadAdError(int code, String message, String domain, ResponseInfo responseInfo) {
        super(code, message, domain);
    }
}
