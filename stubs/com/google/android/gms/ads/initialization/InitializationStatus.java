// Stand-in for Google Mobile Ads: the status MobileAds.initialize reports.
package com.google.android.gms.ads.initialization;

/**
 * This is empty in this stub; the real class reports each mediation adapter's status through
 * getAdapterStatusMap.
 */
public class InitializationStatus {
}
