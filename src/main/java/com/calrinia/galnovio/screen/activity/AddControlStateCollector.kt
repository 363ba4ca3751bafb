/*
 * Suspend block that collects editState for as long as its coroutine lives. collectLatest cancels
 * a preview toggle still running for an older value when a newer one arrives, so only the newest
 * state is applied. The Java-facing constructor ignores its continuation argument.
 */
package com.calrinia.galnovio.screen.activity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

/** Follows the editor's edit state: each value switches the preview (CustomControlPreviewToggle). */
class AddControlStateCollector(private val activity: CustomControlActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: CustomControlActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        @Suppress("UNCHECKED_CAST")
        activity.addControlViewModel.editState.collectLatest(
            CustomControlPreviewToggle(activity, null) as suspend (Boolean) -> Unit)
    }
}
