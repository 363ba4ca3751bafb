/*
 * Collects a flow only while the owner is at least STARTED. Collection restarts on each start, and
 * the call suspends until the owner is destroyed.
 */
package com.calrinia.galnovio.util

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow

suspend fun <T> LifecycleCollector(
    owner: LifecycleOwner,
    isLatest: Boolean,
    flow: Flow<T>,
    action: suspend T.() -> Unit
) {
    val lifecycle = owner.lifecycle
    if (lifecycle.currentState == Lifecycle.State.DESTROYED) return
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        ConditionalCollector(isLatest, flow, action)
    }
}
