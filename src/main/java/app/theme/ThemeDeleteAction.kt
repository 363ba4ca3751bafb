package app.theme

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ThemeDeleteAction(
    private val viewModel: ThemeViewModel,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    // Launched from Java as a coroutine block: the continuation argument is not needed.
    constructor(viewModel: ThemeViewModel, id: Int, continuation: Continuation<*>?) : this(viewModel, id)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Deletes by id only; no view model state is touched here.
        viewModel.repository.dao.deleteTheme(id)
    }
}
