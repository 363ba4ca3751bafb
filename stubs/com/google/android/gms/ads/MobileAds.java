// Stand-in for Google Mobile Ads' MobileAds: initialisation completes at once (on the main looper).
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {
    public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

    private MobileAds() {
    }

    /**
     * Here initialization completes on the next main-looper turn and reports no adapter statuses,
     * unlike the real SDK.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        StandIn.post(() -> {
            if (listener != null) {
                listener.onInitializationComplete(new InitializationStatus());
            }
        });
    }
}
