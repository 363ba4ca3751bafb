package app.theme

import kotlinx.coroutines.withContext

class ThemeActivateAction(
    private val viewModel: ThemeViewModel,
    private val id: Int
) {
    suspend operator fun invoke() {
        withContext(kotlinx.coroutines.Dispatchers.IO) {
            // Activation and timestamp update run in this order on IO.
            viewModel.repository.dao.activateTheme(id)
            viewModel.repository.dao.updateTime(System.currentTimeMillis(), id)
        }
        // The state is set only after both DAO calls return.
        viewModel.activationState.value = app.theme.DragTouchListener.ACTIVATED
    }
}
