/*
 * Applies the context's action to items received from its channel, one per pending count, checking
 * the coordinator is active before each receive.
 */
package app.datastore

import app.tracking.EventContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive

class JobRunnerCoroutine(
    val context: EventContext,
) {

    suspend operator fun invoke(scope: CoroutineScope): Any? {
        val remaining = context.pending
        // At least one item must be pending; the loop stops when the counter drops to zero.
        check(remaining.get() > 0)
        do {
            context.coordinator.coroutineContext.ensureActive()
            context.action(context.channel.receive())
        } while (remaining.decrementAndGet() != 0)
        return Unit
    }
}
