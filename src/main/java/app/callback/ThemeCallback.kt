/*
 * A no-argument function run on failure. It sets the download state to failed, puts the item state
 * back to default, then shows a toast with the captured context.
 */
package app.callback

import android.content.Context
import app.theme.DownloadState
import app.theme.ItemStatus
import app.theme.ThemeViewModel

/**
 * Called when a theme's download fails: the screen goes back to its download state and says so.
 */
class ThemeCallback(private val viewModel: ThemeViewModel, private val context: Context) : () -> Unit {
    override fun invoke() {
        viewModel.downloadState.value = DownloadState.DOWNLOAD_FAIL
        viewModel.themeState.value = ItemStatus.DEFAULT
        com.bumptech.glide.CommonUtils.showToast(context, 0, "Failed to download file")
    }
}
