/*
 * Suspend block that collects itemsState into a kind-0 BackgroundImageCollector. collect does not
 * return while the flow stays active, so this runs until its coroutine is cancelled, for example
 * when the launching scope ends.
 */
package com.calrinia.galnovio.screen.activity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the catalogue's category list as it loads (BackgroundImageCollector kind 0). */
class BackgroundImageObserveCoroutine(private val activity: BackgroundImageActivity) : suspend (CoroutineScope) -> Unit {
    // Launched from Java as a coroutine block: the continuation argument is not needed.
    constructor(activity: BackgroundImageActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.wallpaperViewModel.itemsState.collect(BackgroundImageCollector(activity, 0))
    }
}
