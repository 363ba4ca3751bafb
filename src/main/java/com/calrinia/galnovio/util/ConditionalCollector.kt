/*
 * Runs a suspending action for each flow value. In latest mode, an unfinished action is cancelled
 * when a newer value arrives.
 */
package com.calrinia.galnovio.util

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

suspend fun <T> ConditionalCollector(
    isLatestMode: Boolean,
    flowSource: Flow<T>,
    action: suspend T.() -> Unit
) {
    if (isLatestMode) {
        flowSource.collectLatest { SuspendInvoker(it, action) }
    } else {
        flowSource.collect { action(it) }
    }
}
