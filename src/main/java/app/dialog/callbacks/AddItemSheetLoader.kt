package app.dialog.callbacks

import app.theme.ControlFilter
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet
import flows.collectWith
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class AddItemSheetLoader(private val sheet: AddItemControlBottomSheet) {

    suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = sheet.viewModel
        // Re-filters whenever items, query or controls emits, and hands each filtered result to
        // the sheet's list updater.
        combine(
            viewModel.items,
            viewModel.query,
            viewModel.controls,
            transform = ControlFilter(viewModel, null)
        ).collectWith(ItemListUpdater(sheet, null))
    }
}
