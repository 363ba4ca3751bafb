/*
 * Suspend block that takes only the current value of hasChanges: first() suspends until one value
 * arrives and then stops collecting, so edits made after back do not start the handler again. The
 * second constructor lets Java pass a continuation, which is ignored.
 */
package com.calrinia.galnovio.screen.activity

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/** On back: hands whether the list has unsaved edits to UnsavedEditsHandler (sheet or finish). */
class AddControlEventCollector(private val activity: CustomControlActivity) : suspend (CoroutineScope) -> Unit {
    constructor(activity: CustomControlActivity, continuation: Continuation<*>?) : this(activity)

    override suspend fun invoke(scope: CoroutineScope) {
        val unsaved = activity.addControlViewModel.hasChanges.first()
        @Suppress("UNCHECKED_CAST")
        (UnsavedEditsHandler(activity, null) as suspend (Boolean) -> Unit).invoke(unsaved)
    }
}
