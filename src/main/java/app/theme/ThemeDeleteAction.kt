package app.theme

class ThemeDeleteAction(
    private val viewModel: ThemeViewModel,
    private val id: Int
) {
    suspend operator fun invoke() {
        // Deletes by id only; no view model state is touched here.
        viewModel.repository.dao.deleteTheme(id)
    }
}
