package app.theme

class ThemeRenameAction(
    private val viewModel: ThemeViewModel,
    private val id: Int,
    private val newName: String
) {
    suspend operator fun invoke() {
        // Renames by id; the new name is passed through unchanged.
        viewModel.repository.dao.renameTheme(id, newName)
    }
}
