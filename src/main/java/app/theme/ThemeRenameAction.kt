package app.theme

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ThemeRenameAction(
    private val viewModel: ThemeViewModel,
    private val id: Int,
    private val newName: String
) : suspend (CoroutineScope) -> Unit {
    // Launched from Java as a coroutine block: the continuation argument is not needed.
    constructor(viewModel: ThemeViewModel, id: Int, newName: String, continuation: Continuation<*>?) : this(viewModel, id, newName)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Renames by id; the new name is passed through unchanged.
        viewModel.repository.dao.renameTheme(id, newName)
    }
}
