/*
 * Routes each emitted value by kind: kind 0 unwraps store states, forwarding a ShowInterListener's
 * value and rethrowing a failure's cause; kind 1 passes values to a suspend function; other kinds
 * set the current session data.
 */
package app.datastore

import com.google.firebase.sessions.FirebaseSessionsData
import com.google.firebase.sessions.SessionDatastoreImpl
import kotlinx.coroutines.flow.FlowCollector

class MappingFlowCollector(
    val delegate: Any?,
    val kind: Int,
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (kind) {
            // Only a ShowInterListener reaches the downstream collector, and NoAdsModelType is
            // treated as a state that cannot appear here.
            0 -> when (value) {
                is AdClickListener -> throw value.cause
                is VoidAction -> throw value.cause
                is ShowInterListener -> (delegate as FlowCollector<Any?>).emit(value.value)
                is NoAdsModelType -> throw IllegalStateException(
                    "This is a bug in DataStore. Please file a bug at: " +
                        "https://issuetracker.google.com/issues/new?component=907884&template=1466542",
                )
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> (delegate as suspend (Any?) -> Any?)(value)
            else -> {
                (delegate as SessionDatastoreImpl).currentSessionFromDatastore.set(
                    value as FirebaseSessionsData,
                )
                return
            }
        }
    }
}
