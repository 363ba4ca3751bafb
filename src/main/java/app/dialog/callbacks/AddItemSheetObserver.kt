package app.dialog.callbacks

import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet
import flows.collectWith
import kotlinx.coroutines.CoroutineScope

class AddItemSheetObserver(private val sheet: AddItemControlBottomSheet) {

    suspend operator fun invoke(scope: CoroutineScope) {
        // Every loading value, including the initial one, is passed to the sheet's visibility
        // updater.
        sheet.viewModel.loading.collectWith(
            LoadingVisibilityUpdater(sheet, null))
    }
}
