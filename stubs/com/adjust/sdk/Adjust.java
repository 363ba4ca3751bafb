// Stand-in for the Adjust SDK: initialisation and ad revenue are logged to logcat.
package com.adjust.sdk;

import android.util.Log;

/**
 * Only logs here; the Adjust SDK sends sessions and revenue to its servers.
 */
public final class Adjust {
    private static AdjustConfig config;

    private Adjust() {
    }

    public static void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
        Log.d("Adjust", "initSdk: token=" + adjustConfig.appToken + " environment=" + adjustConfig.environment
                + " logLevel=" + adjustConfig.logLevel);
    }

    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
        if (config == null) {
            Log.w("Adjust", "trackAdRevenue before initSdk: " + adRevenue);
            return;
        }
        Log.d("Adjust", "trackAdRevenue: " + adRevenue);
    }
}
