/*
 * Depending on kind, either forwards each constraints state for the held WorkSpec to a listener,
 * or treats each value as a count that sends START once.
 */
package flow.helpers

import flags.BooleanFlag

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand

import workspec.WorkSpec

class FlowCollectorAdapter(val kind: Int, val first: Any?, val second: Any?) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as ConstraintsState
                (first as ConstraintsListener).onConstraintsStateChanged((second as WorkSpec), state)
            }
            else -> {
                emitStartIfNeeded((value as Number).toInt())
            }
        }
    }

    // Emits START once, the first time the count becomes positive.
    suspend fun emitStartIfNeeded(i: Int) {
        if (i > 0) {
            val started = first as BooleanFlag
            // A count of zero or below is ignored. The flag is set before emitting, so for counts
            // 0, 2, 3 START is sent only at 2.
            if (!started.value) {
                started.value = true
                (second as FlowCollector<SharingCommand>).emit(SharingCommand.START)
            }
        }
    }
}
