/*
 * Handles one actor message: a read request triggers store.readState only when the state still
 * needs reading, and a SettingsObserver goes to store.handleRequest.
 */
package app.datastore

class StateReaderCoroutine(
    val store: NightShiftUpdater,
) {

    suspend operator fun invoke(item: Any?) {
        when (item) {
            is ReadMessage -> {
                when (val current = store.state.value) {
                    is ShowInterListener -> return
                    is AdClickListener -> if (current === item.lastState) {
                        store.readState()
                        return
                    }
                    NoAdsModelType -> {
                        store.readState()
                        return
                    }
                    is VoidAction -> error("Can't read in final state.")
                }
            }
            is SettingsObserver -> {
                store.handleRequest(item)
                return
            }
        }
    }
}
