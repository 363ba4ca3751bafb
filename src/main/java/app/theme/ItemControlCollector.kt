package app.theme

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ItemControlCollector(private val themeViewModel: ThemeViewModel) : suspend (CoroutineScope) -> Unit {
    // Launched from Java as a coroutine block: the continuation argument is not needed.
    constructor(themeViewModel: ThemeViewModel, continuation: Continuation<*>?) : this(themeViewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Sets the flag before collecting, because collect suspends while themesFlow runs.
        themeViewModel.isLoading.value = true
        themeViewModel.themeLoader.themesFlow.collect(ListCollector(themeViewModel))
    }
}
