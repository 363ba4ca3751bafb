/*
 * Opens a voice recorder app. It first tries the package saved under recorder_app, then the first
 * installed package whose name starts with recorder. As a last resort it shows a toast and opens
 * the app's own RecorderActivity. Each step returns once an activity has started, and a failing
 * step falls through to the next.
 */
package com.calrinia.galnovio.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.Toast
import com.calrinia.galnovio.R
import com.calrinia.galnovio.screen.activity.RecorderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun RecorderLauncher(context: Context) {
    try {
        val preferences = PrefsUtils.prefs(context)
        val selectedRecorder = preferences.getString("recorder_app", "") ?: ""
        // An empty or missing preference skips straight to the search.
        if (selectedRecorder.isNotEmpty()) {
            val launchIntent = context.packageManager.getLaunchIntentForPackage(selectedRecorder)
            if (launchIntent != null) {
                launchIntent.addFlags(0x10000000)
                withContext(Dispatchers.Main) {
                    context.startActivity(launchIntent)
                }
                // A saved package with no launch intent (uninstalled since) goes on to the search.
                return
            }
        }
    } catch (e: Exception) {
        // Fall through to searching the installed apps for a recorder
    }

    val packageManager = context.packageManager
    // The installed list is fetched on the IO dispatcher, and matches are tried in the order it is
    // returned.
    val installedApps = withContext(Dispatchers.IO) {
        packageManager.getInstalledApplications(PackageManager.GET_META_DATA)
    }

    for (app in installedApps) {
        val packageName = app.packageName
        if (!packageName.startsWith("recorder", ignoreCase = true)) continue
        // A launch failure moves on to the next candidate instead of ending the search.
        try {
            val intent = packageManager.getLaunchIntentForPackage(packageName) ?: continue
            context.startActivity(intent)
            return
        } catch (e: Exception) {
            continue
        }
    }

    Toast.makeText(context, context.getString(R.string.device_not_find_version) + " " + context.packageName, Toast.LENGTH_SHORT).show()

    val fallbackIntent = Intent(context, RecorderActivity::class.java).apply {
        // With NEW_TASK, CLEAR_TASK makes RecorderActivity the root of a cleared task.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        putExtra("back_state_recorder", 0)
    }

    context.startActivity(fallbackIntent)
}
