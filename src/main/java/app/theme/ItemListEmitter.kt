/*
 * Emits a fresh copy of arr into filteredItems.
 */
package app.theme

import kotlinx.coroutines.CoroutineScope

class ItemListEmitter(private val model: AddControlViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        model.filteredItems.emit(model.arr.toList())
    }
}
