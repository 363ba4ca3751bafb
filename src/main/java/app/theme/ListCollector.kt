/*
 * Publishes each emitted theme list to the view model; an empty list first triggers a repository
 * refresh on the IO dispatcher with the loading flag raised.
 */
package app.theme

import com.calrinia.galnovio.database.entities.ThemeEntity
import kotlinx.coroutines.flow.FlowCollector

class ListCollector(private val viewModel: ThemeViewModel) : FlowCollector<List<ThemeEntity>> {
    override suspend fun emit(value: List<ThemeEntity>) {
        handleList(value)
    }

    suspend fun handleList(list: List<ThemeEntity>) {
        if (list.isEmpty()) {
            kotlinx.coroutines.withContext(kotlinx.coroutines.Dispatchers.IO) {
                viewModel.isLoading.value = true
                viewModel.repository.refresh()
                viewModel.isLoading.value = false
            }
        }
        viewModel.themes.value = list
        // Reset here on every path, including non-empty lists.
        viewModel.isLoading.value = false
    }
}
