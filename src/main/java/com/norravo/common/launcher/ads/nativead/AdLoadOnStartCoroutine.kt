package com.norravo.common.launcher.ads.nativead

import a3.b_2
import androidx.lifecycle.LifecycleOwner

class AdLoadOnStartCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val sourceInfo: AdSourceInfo,
    val viewModel: NativeAdViewModel
) {

    /**
     * Runs loadAdsBlock under the owner's lifecycle state flow, so the load is tied to the
     * lifecycle rather than started once.
     */
    suspend fun load() {
        val events = lifecycleOwner.lifecycle.currentStateFlow
        b_2.j(events) {
            loadAdsBlock(sourceInfo, viewModel)
        }
    }

}
