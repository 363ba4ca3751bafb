/*
 * Calls a suspending action with one value and returns when it finishes.
 */
package com.calrinia.galnovio.util

suspend fun <T> SuspendInvoker(value: T, action: suspend (T) -> Unit) {
    action(value)
}
