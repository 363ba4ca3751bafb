/*
 * Sets loading, fills items from DefaultItemsLoader on the IO dispatcher, then clears loading. If
 * the load throws, loading stays true.
 */
package app.theme

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadStateUpdater(private val model: AddControlViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model.loading.value = true
        model.items.value = withContext(Dispatchers.IO) { DefaultItemsLoader(model, null).invoke(this) }
        model.loading.value = false
    }
}
