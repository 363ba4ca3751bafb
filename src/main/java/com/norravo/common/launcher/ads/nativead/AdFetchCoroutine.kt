/*
 * Runs as a coroutine block that loads a native ad into a cached holder. It copies the holder's
 * unit ids onto the loader, picks an AdChoices side and loads through NativeAdLoader. It then
 * stores the result, clears the loading flag and notifies.
 */
package com.norravo.common.launcher.ads.nativead

import app.layout.OrientationMode
import app.layout.Side
import actions.Runnable as AdLoadListener
import com.norravo.common.launcher.ads.nativead.CachedNativeAdManager as NativeAdHolder
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

public class AdFetchCoroutine(
    public val holder: NativeAdHolder,
    public val orientation: OrientationMode,
    public val adChoicesPlacement: Side,
    public val onLoaded: AdLoadListener?
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form the cached manager launches it by, as a suspend block on its scope.
     */
    public constructor(holder: NativeAdHolder, orientation: OrientationMode, adChoicesPlacement: Side, onLoaded: AdLoadListener?, completion: Continuation<*>?) : this(holder, orientation, adChoicesPlacement, onLoaded)

    override suspend fun invoke(scope: CoroutineScope): Unit = fetch()

    public suspend fun fetch() {
        holder.loader?.adUnitIds = holder.unitIds()
        // Null when the holder has no loader; despite its name, this holds the loaded NativeAd.
        val side = when (val loader = holder.loader) {
            null -> null
            else -> {
                // The holder's own side wins, and adChoicesPlacement is only the fallback.
                val placement = when (val side = holder.side) {
                    null -> adChoicesPlacement
                    else -> side
                }
                when {
                    // One id is loaded directly; any other count, including none, goes to
                    // loadFirstAvailable, which yields null for an empty list.
                    loader.adUnitIds.size == 1 -> loader.loadNativeAd(orientation, placement, loader.adUnitIds.first())
                    else -> loader.loadFirstAvailable(orientation, placement, loader.adUnitIds)
                }
            }
        }
        holder.nativeAd = side
        // Cleared before onLoaded and notifyChanged, so both see the finished state.
        holder.isLoading = false
        onLoaded?.let {
            holder.pendingAds().isEmpty()
            it.onLoadFinished()
        }
        holder.notifyChanged()
    }

}
