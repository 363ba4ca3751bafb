/*
 * init records the context, ad unit id and remote-config key, and isShowingAd reports false
 * whatever has been stored.
 */
package ads.reward;

import android.content.Context;

import admodel.AdItem;

/**
 * The rewarded-ad slot. The application registers one only when it has a reward unit id, which
 * it never has; it then only keeps its unit id and remote-config key.
 */
public final class RewardManagerImpl implements AdItem {
    public Context context;
    public String adUnitId;
    public String remoteKey;

    public final void init(Context context, String adUnitId, String remoteKey) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.remoteKey = remoteKey;
    }

    @Override
    public final boolean isShowingAd() {
        // A constant false, so anything that checks whether an ad is on screen never waits on this
        // slot.
        return false;
    }
}
