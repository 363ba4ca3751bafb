/*
 * Same shape as the items collector, but fed from loadingState with kind 1, so one
 * BackgroundImageCollector class serves both flows and its kind selects the handling. Collection
 * lasts until the launching coroutine is cancelled.
 */
package com.calrinia.galnovio.screen.activity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Shows the catalogue's loading state: progress, loaded or failed (BackgroundImageCollector kind 1). */
class BackgroundImageWallpaperCollector(private val activity: BackgroundImageActivity) : suspend (CoroutineScope) -> Unit {
    // Launched from Java as a coroutine block: the continuation argument is not needed.
    constructor(activity: BackgroundImageActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        activity.wallpaperViewModel.loadingState.collect(BackgroundImageCollector(activity, 1))
    }
}
