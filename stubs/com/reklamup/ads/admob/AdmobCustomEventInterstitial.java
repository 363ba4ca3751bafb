// Stand-in for the Reklamup AdMob custom-event interstitial adapter: holds the loaded ad (b) and its mediation callback (c).
package com.reklamup.ads.admob;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;

public class AdmobCustomEventInterstitial {
    public InterstitialAd b;
    public MediationInterstitialAdCallback c;
}
