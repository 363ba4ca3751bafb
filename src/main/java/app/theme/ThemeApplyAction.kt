package app.theme

import android.content.Context
import app.callback.ThemeCallback
import app.handlers.ActionLambda
import com.calrinia.galnovio.database.entities.ThemeEntity
import com.calrinia.galnovio.util.ImageDownloadCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.io.File

/**
 * Applies a theme by downloading its image from the theme path, with both callbacks given the same
 * view model.
 */
class ThemeApplyAction(
    private val context: Context,
    private val theme: ThemeEntity,
    private val viewModel: ThemeViewModel
) : suspend (CoroutineScope) -> Unit {
    // Launched from Java as a coroutine block: the continuation argument is not needed.
    constructor(context: Context, theme: ThemeEntity, viewModel: ThemeViewModel, continuation: Continuation<*>?) : this(context, theme, viewModel)

    override suspend operator fun invoke(scope: CoroutineScope) {
        // Waits a fixed 1500 ms before the download starts, so every apply is delayed by that
        // much.
        kotlinx.coroutines.delay(1500)

        val path = theme.themePath
        val onApplied = ActionLambda(10, viewModel, theme)
        val callback = ThemeCallback(viewModel, context)
        // The download runs on the IO dispatcher and reports through both callbacks
        withContext(Dispatchers.IO) { ImageDownloadCoroutine(context, path, theme.themeId.toString(), callback, onApplied as (File) -> Unit) }
    }
}
