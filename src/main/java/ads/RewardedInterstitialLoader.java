/*
 * Loads a rewarded ad through the shared BaseAdLoader path and differs only in reporting the
 * rewarded-interstitial experience type.
 */
package ads;

import com.facebook.ads.AdExperienceType;
import com.facebook.internal.C_2;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAdConfiguration;

public final class RewardedInterstitialLoader extends BaseAdLoader {
    @Override
    public AdExperienceType getAdExperienceType() {
        return AdExperienceType.AD_EXPERIENCE_TYPE_REWARDED_INTERSTITIAL;
    }

    public RewardedInterstitialLoader(MediationRewardedAdConfiguration adConfiguration,
                                      MediationAdLoadCallback callback,
                                      C_2 callbackConverter) {
        // The configuration, the load callback and the C_2 converter pass to the base loader
        // unchanged.
        super(adConfiguration, callback, callbackConverter);
    }
}
