/*
 * Runs as a coroutine block that marks one theme active and stamps its update time through the DAO
 * on the IO dispatcher, then reports ACTIVATED to the view model.
 */
package app.theme

import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class ThemeActivateAction(
    private val viewModel: ThemeViewModel,
    private val id: Int
) : suspend (CoroutineScope) -> Unit {
    // Launched from Java as a coroutine block: the continuation argument is not needed.
    constructor(viewModel: ThemeViewModel, id: Int, continuation: Continuation<*>?) : this(viewModel, id)

    override suspend operator fun invoke(scope: CoroutineScope) {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            viewModel.repository.dao.activateTheme(id)
            viewModel.repository.dao.updateTime(System.currentTimeMillis(), id)
        }
        // Set only after both DAO calls return, back on the caller's dispatcher.
        viewModel.activationState.value = ItemStatus.ACTIVATED
    }
}
