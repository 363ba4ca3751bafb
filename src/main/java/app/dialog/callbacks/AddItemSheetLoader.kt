/*
 * Combines the sheet view model's items, query and controls flows through ControlFilter into a
 * list of lists, and passes each result to ItemListUpdater. Because collectLatest is used, a new
 * combination cancels an update that is still running. The scope argument is never read.
 */
package app.dialog.callbacks

import app.theme.ControlFilter
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet
import com.calrinia.galnovio.model.ItemControl
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.combine

class AddItemSheetLoader(private val sheet: AddItemControlBottomSheet) : suspend (CoroutineScope) -> Unit {
    /**
     * Extra constructor so the block can be built with a continuation, which is dropped.
     */
    constructor(sheet: AddItemControlBottomSheet, continuation: Continuation<*>?) : this(sheet)

    override suspend operator fun invoke(scope: CoroutineScope) {
        val viewModel = sheet.viewModel
        combine(
            viewModel.items,
            viewModel.query,
            viewModel.controls,
            transform = ControlFilter(viewModel, null) as suspend (List<ItemControl>, String, List<ItemControl>) -> List<List<ItemControl>>
        ).collectLatest(ItemListUpdater(sheet, null) as suspend (List<List<ItemControl>>) -> Unit)
    }
}
