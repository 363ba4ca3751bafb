/*
 * stateValue picks the path. When false, a gallery save is launched as its own coroutine in the
 * activity's lifecycle scope and this block returns. When true, the catalogue download runs here,
 * and only that path shows and hides the progress view.
 */
package com.calrinia.galnovio.screen.activity

import androidx.lifecycle.lifecycleScope
import com.calrinia.galnovio.util.ImageDownloadCoroutine
import java.io.File
import java.io.IOException
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves the previewed background: a gallery image is scaled and stored (SaveImageCoroutine); a
 * catalogue wallpaper is downloaded into the app's files. Both then apply it; a failure is told
 * in a toast.
 */
class PreviewWallpaperCoroutine(private val activity: PreviewBackgroundActivity) : suspend (CoroutineScope) -> Unit {
    // Launched from Java as a coroutine block: the continuation argument is not needed.
    constructor(activity: PreviewBackgroundActivity, continuation: Continuation<*>?) : this(activity)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (!activity.stateValue) {
            // The save is launched rather than called, so this block ends while the save keeps
            // running until the lifecycle scope is cancelled.
            activity.lifecycleScope.launch(block = SaveImageCoroutine(activity, "wallpaper_gallery", null) as suspend CoroutineScope.() -> Unit)
            return
        }
        // A null wallpaper or null URL returns before the progress view is shown.
        val url = activity.itemWallpaper?.image_url ?: return
        activity.binding.viewProgress.visibility = android.view.View.VISIBLE
        val onError = ImageLoadCallback(activity, 1) as () -> Unit
        try {
            withContext(Dispatchers.IO) {
                ImageDownloadCoroutine(activity, url, "wallpaper_api", onError, ImageErrorCallback(activity, 0) as (File) -> Unit)
            }
        } catch (e: IOException) {
            // An IOException from the IO block goes to the same error callback the download uses,
            // so both failures end the same way.
            onError()
        }
        // Reached after both success and a handled IOException, so the progress view is hidden in
        // either case.
        activity.binding.viewProgress.visibility = android.view.View.GONE
    }
}
