package app.theme

import kotlinx.coroutines.CoroutineScope

class ItemControlCollector(private val themeViewModel: ThemeViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Sets the flag before collecting, because collect suspends while themesFlow runs.
        themeViewModel.downloadStateFlow.value = true
        themeViewModel.themeLoader.themesFlow.collect(ListCollector(themeViewModel))
    }
}
