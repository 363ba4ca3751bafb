/*
 * Picks the source controllers whose constraint applies to this spec, tracks each one, and merges
 * their flows into one flow with repeats removed. Each resulting state goes to the sink through a
 * kind-0 adapter.
 */
package flow.helpers

import controllers.ConstraintController

import flowops.FlowOperators

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

import workspec.WorkSpec

class FilterSpecFlowLambda(val source: ConstraintsTracker, val spec: WorkSpec, val sink: ConstraintsListener) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Controllers without a constraint for this spec are left out, so their changes never
        // reach the sink.
        val matching: List<ConstraintController> = source.controllers.filter { it.hasConstraint(spec) }
        val flows = matching.map { it.track() }
        val combined: Flow<*> = FlowOperators.distinctUntilChanged(CombinedStatesFlow(flows.toList().toTypedArray(), 0))
        val adapter = FlowCollectorAdapter(0, sink, spec)
        combined.collect(adapter)
    }
}
