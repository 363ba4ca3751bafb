/*
 * Reads the store's current state, asks the actor to read it unless it is already a
 * ShowInterListener, then streams filtered, unwrapped states to the collector.
 */
package app.datastore

import app.flow.PredicateFlow
import kotlinx.coroutines.flow.FlowCollector

class DataFlowCollectCoroutine(
    val store: NightShiftUpdater,
) {

    suspend operator fun invoke(collector: FlowCollector<Any?>) {
        val current = store.state.value
        if (current !is ShowInterListener) {
            store.actor.offer(ReadMessage(current))
        }

        SafeFlowWrapper(PredicateFlow(store.state, StateFilter(current, null), 0), 0)
            .collect(collector)
    }
}
