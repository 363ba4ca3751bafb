/*
 * Collects the sheet view model's loading flag and hands each value to LoadingVisibilityUpdater;
 * collectLatest cancels a still-running update when a newer value arrives, and the scope is
 * unused.
 */
package app.dialog.callbacks

import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.CoroutineScope

class AddItemSheetObserver(private val sheet: AddItemControlBottomSheet) : suspend (CoroutineScope) -> Unit {
    constructor(sheet: AddItemControlBottomSheet, continuation: Continuation<*>?) : this(sheet)

    override suspend operator fun invoke(scope: CoroutineScope) {
        sheet.viewModel.loading.collectLatest(
            LoadingVisibilityUpdater(sheet, null) as suspend (Boolean) -> Unit)
    }
}
