package com.norravo.common.launcher.ads.nativead

import app.layout.OrientationMode
import app.layout.Side
import listener.AdLoadListener

public class AdFetchCoroutine(
    public val holder: NativeAdHolder,
    public val orientation: OrientationMode,
    public val adChoicesPlacement: Side,
    public val onLoaded: AdLoadListener?
) {

    /**
     * Unit ids are refreshed on the loader before each fetch; with no loader the ad is cleared to
     * null.
     */
    public suspend fun fetch() {
        holder.loader?.adUnitIds = holder.unitIds()
        val side = when (val loader = holder.loader) {
            null -> null
            else -> {
                // The holder's own side wins over the constructor's adChoicesPlacement.
                val placement = when (val side = holder.side) {
                    null -> adChoicesPlacement
                    else -> side
                }
                when {
                    loader.adUnitIds.size == 1 -> loader.loadNativeAd(orientation, placement, loader.adUnitIds.first())
                    else -> loader.loadFirstAvailable(orientation, placement, loader.adUnitIds)
                }
            }
        }
        // Set even when null, so a failed fetch replaces any previous ad.
        holder.nativeAd = side
        holder.isLoading = false
        // The listener is told only after nativeAd and isLoading are updated, so it sees the final
        // state.
        onLoaded?.let {
            holder.pendingAds().isEmpty()
            it.onLoadFinished()
        }
        // Observers are notified last, after every holder field is set.
        holder.notifyChanged()
    }

}
