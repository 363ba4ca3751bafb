// Stand-in for Google Mobile Ads' mediation interstitial callback (used only by a mediation adapter's code path).
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdCallback {
}
