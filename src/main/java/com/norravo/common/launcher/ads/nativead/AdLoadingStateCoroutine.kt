/*
 * Drives a view model's native ad state. It marks the state LOADING and loads an ad with the view
 * model's loader. It then publishes the ad to result and sets HIDE when nothing loaded, SHOW
 * otherwise.
 */
package com.norravo.common.launcher.ads.nativead

import app.layout.OrientationMode
import app.layout.Side
import com.norravo.common.launcher.ads.nativead.NativeAdState as BackgroundImageCompanion
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class AdLoadingStateCoroutine(
    private val viewModel: NativeAdViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form the view model starts it by, as a suspend block on its scope.
     */
    constructor(viewModel: NativeAdViewModel, completion: Continuation<*>?) : this(viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    suspend fun load() {
        viewModel.state.value = BackgroundImageCompanion.LOADING
        val result = viewModel.result
        val loader = viewModel.loader
        val config = viewModel.config
        // The AdChoices side is fixed to LEFT here, whatever the config holds.
        val nrOfImages = Side.LEFT
        // Only LANDSCAPE is passed through; every other config orientation becomes ALL.
        val orientation = when (config.orientation) {
            OrientationMode.LANDSCAPE -> OrientationMode.LANDSCAPE
            else -> OrientationMode.ALL
        }
        // A single unit id is loaded directly; other counts try the ids in order, and an empty
        // list yields null.
        val side = when {
            loader.adUnitIds.size == 1 -> loader.loadNativeAd(orientation, nrOfImages, loader.adUnitIds.first())
            else -> loader.loadFirstAvailable(orientation, nrOfImages, loader.adUnitIds)
        }

        val loaded = side
        result.value = loaded
        if (viewModel.result.value == null) {
            viewModel.state.value = BackgroundImageCompanion.HIDE
        } else {
            viewModel.state.value = BackgroundImageCompanion.SHOW
        }
    }

}
