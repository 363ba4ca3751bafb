package com.norravo.common.launcher.ads.nativead

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.norravo.common.launcher.ads.nativead.NativeAdHelper as AdSourceInfo
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

class AdLoadOnStartCoroutine(
    val lifecycleOwner: LifecycleOwner,
    val sourceInfo: AdSourceInfo,
    val viewModel: NativeAdViewModel
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form the native loader launches it by, as a suspend block on the owner's scope.
     */
    constructor(lifecycleOwner: LifecycleOwner, sourceInfo: AdSourceInfo, viewModel: NativeAdViewModel, completion: Continuation<*>?) : this(lifecycleOwner, sourceInfo, viewModel)

    override suspend fun invoke(scope: CoroutineScope) = load()

    /**
     * Runs loadAdsBlock under the owner's lifecycle state flow, so the load is tied to the
     * lifecycle rather than started once.
     */
    suspend fun load() {
        val events = lifecycleOwner.lifecycle.currentStateFlow
        events.collect {
            loadAdsBlock(sourceInfo, viewModel).invoke(it, null)
        }
    }

}

/**
 * The owner's lifecycle states as they change (this lifecycle version has no currentStateFlow).
 */
private val Lifecycle.currentStateFlow: Flow<Lifecycle.State>
    get() = callbackFlow {
        val observer = LifecycleEventObserver { _, _ -> trySend(currentState) }
        addObserver(observer)
        awaitClose { removeObserver(observer) }
    }

/**
 * The step run for each state: on DESTROYED the slot's views and requests are dropped.
 */
private fun loadAdsBlock(holder: AdSourceInfo, viewModel: NativeAdViewModel) = NativeAdLifecycleCleanup(holder, viewModel, null)
