/*
 * With an empty sourceItems the initial value comes back unchanged; otherwise the first item is
 * verified before the run ends.
 */
package app.datastore

import app.support.RuntimeChecks

class ListMergeCoroutine(
    val sourceItems: List<Any?>,
    val targetItems: List<Any?>,
) {

    suspend operator fun invoke(initial: Any?): Any? {
        val accumulator = initial
        for (item in sourceItems) {
            RuntimeChecks.verify(item)
            // Any entry ends the run with a NullPointerException.
            throw NullPointerException()
        }
        return accumulator
    }
}
