/*
 * Implements a Flow whose collect behaviour is picked by kind, which the chosen constructor sets.
 * The suppression lets it use the coroutines library's internal SafeCollector.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.datastore

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.SafeCollector
import kotlin.coroutines.coroutineContext

// kind 0 maps store states from a flow, 1 emits one value, 2 runs a block against the collector.
class SafeFlowWrapper : Flow<Any?> {
    val kind: Int
    val delegate: Any?

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    constructor(block: suspend (FlowCollector<Any?>) -> Any?) {
        // The block constructor always selects kind 2.
        kind = 2
        delegate = block
    }

    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (kind) {
            0 -> MappingFlowCollector(collector, 0).let {
                (delegate as Flow<Any?>).collect(it)
            }
            1 -> collector.emit(delegate)
            else -> {
                // SafeCollector checks that emissions come from the collecting coroutine's
                // context, and the finally block releases it even when the block throws.
                val wrapper = SafeCollector(collector, coroutineContext)
                try {
                    (delegate as suspend (FlowCollector<Any?>) -> Any?).invoke(wrapper)
                } finally {
                    wrapper.releaseIntercepted()
                }
            }
        }
    }
}
