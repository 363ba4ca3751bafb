package flow.helpers

import android.util.Log

import kotlinx.coroutines.flow.FlowCollector

/* Imports used only by the library kind below (not compiled):
import prefs.PreferencesSnapshot
*/

class CombineFlowLambda(val kind: Int) : suspend (Any?, Any?) -> Any {

    override suspend fun invoke(first: Any?, second: Any?): Any {
        when (kind) {
            // Library kind 0 (copy of WorkManager 2.9 internals, not app code): not compiled.
            /*
            0 -> {
                // Emits the first state that is not ConstraintsMet, or ConstraintsMet when all are met.
                val collector = first as FlowCollector<ConstraintsState>
                val states = second as Array<ConstraintsState>
                var current: ConstraintsState? = null
                for (state in states) {
                    // Example: [Met, X, Y] emits X; an empty array emits ConstraintsMet.
                    if (state != ConstraintsMet) {
                        current = state
                        break
                    }
                }
                collector.emit(current ?: ConstraintsMet)
                return Unit
            }
            */
            1 -> {
                // Emits true only when every received value is true.
                val collector = first as FlowCollector<Boolean>
                val array = second as Array<Boolean>
                Log.d("LoadTogetherHelper", "received: " + array.toList())
                // An empty array counts as all true, so true is emitted.
                val allTrue = array.all { it }
                collector.emit(allTrue)
                return Unit
            }
            2 -> {
                // True when the two lists differ.
                val current = first as List<*>
                val previous = second as List<*>
                // The size test is a shortcut; list equality already covers order and content.
                return current.size != previous.size || current != previous || !current.containsAll(previous)
            }
            // Library kind else (copy of Firebase Sessions internals, not app code): not compiled.
            /*
            else -> {
                val collector = first as FlowCollector<Any?>
                Log.e("FirebaseSessionsRepo", "Error reading stored session data.", second as Throwable?)
                // After a read error, a default snapshot built with true is emitted instead of
                // failing the flow.
                collector.emit(PreferencesSnapshot(true))
                return Unit
            }
            */
        }
        return Unit
    }
}
