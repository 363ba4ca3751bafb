/*
 * Loads wallpaper categories for the view model as a coroutine block: after a loading state, it
 * appends a shuffled category of new wallpapers on first load only, then every fetched category in
 * sorted order, and emits the list and a success state; any exception yields an error state.
 */
package app.theme

import app.sorting.SortComparator
import com.calrinia.galnovio.ControlApplication
import com.calrinia.galnovio.R
import com.calrinia.galnovio.model.WallpaperModel
import com.calrinia.galnovio.model.WallpaperResponse
import com.calrinia.galnovio.model.CategoryResponse
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class WallpaperLoader(private val viewModel: WallpaperViewModel) : suspend (CoroutineScope) -> Unit {
    // Launched from Java as a coroutine block: the continuation argument is not needed.
    constructor(viewModel: WallpaperViewModel, continuation: Continuation<*>?) : this(viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            viewModel.uiState.emit(LoadingState.INSTANCE)

            // Copies the current list, so earlier entries stay and new ones are appended after
            // them.
            val currentList = viewModel.wallpapers.value.toMutableList()

            val quoteResponse = viewModel.repository.getWallpapers(500)
            var quoteWallpapers: List<WallpaperResponse>? = null

            if (quoteResponse != null && quoteResponse.data != null) {
                // toSet drops entries equal to one already kept, so a repeated wallpaper appears
                // once before the shuffle.
                val filtered = quoteResponse.data
                    .filter { it.is_new }
                    .toSet()

                quoteWallpapers = filtered.toMutableList().apply {
                    shuffle()
                }.toMutableList()
            }

            // Only the first load adds the category built from the new wallpapers
            if (viewModel.isFirstLoad) {
                // With no response or no data, no quote category is added, yet isFirstLoad is
                // still cleared, so later runs never retry it.
                val quoteCategory = if (quoteWallpapers != null) {
                    val appInstance = ControlApplication.instance
                    WallpaperModel(-1L, appInstance.getString(R.string.quote_category), quoteWallpapers)
                } else null

                quoteCategory?.let { currentList.add(it) }
                viewModel.isFirstLoad = false
            }

            val categories = (viewModel.controlUseCase.fetchDataList() as List<CategoryResponse>?)?.map { category ->
                val wallpapers = viewModel.controlUseCase.fetchWallpapersByCategory(category.id, category.name) as List<WallpaperResponse>?
                WallpaperModel(category.id, category.name, wallpapers ?: emptyList())
            }.orEmpty()

            currentList.addAll(categories.sortedWith(SortComparator(2)))

            viewModel.wallpapers.emit(currentList)
            viewModel.uiState.emit(SuccessState.INSTANCE)

        } catch (e: Exception) {
            // A failure in any fetch leaves the wallpapers flow unchanged, since it is emitted
            // only after all fetches.
            viewModel.uiState.emit(ErrorState(e.message ?: "Failed to load wallpapers"))
        }
    }
}
