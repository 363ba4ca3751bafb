/*
 * Gathers every launchable activity into ItemIcon entries and hands the list to the app list
 * screen on the main thread. On Android O and later, LauncherApps is queried for each user
 * profile. Older versions resolve MAIN/LAUNCHER activities through the package manager. The class
 * wraps the same load as a suspend function value that takes a scope.
 */
package com.calrinia.galnovio.util

import android.content.Context
import android.content.pm.LauncherApps
import android.content.Intent
import android.os.Build
import com.calrinia.galnovio.model.ItemIcon
import com.calrinia.galnovio.screen.activity.AppListActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun LoadDataCoroutine(context: Context, launcherActivity: AppListActivity) {
    val resultList = mutableListOf<ItemIcon>()

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as? LauncherApps
        // Each profile is queried separately, so an app installed in both a personal and a work
        // profile appears once per profile.
        launcherApps?.profiles?.forEach { userHandle ->
            launcherApps.getActivityList(null, userHandle).forEach { activityInfo ->
                resultList.add(
                    ItemIcon(
                        activityInfo.componentName.packageName,
                        activityInfo.name,
                        activityInfo.label.toString(),
                        activityInfo.getIcon(0)
                    )
                )
            }
        }
    } else {
        val intent = Intent(Intent.ACTION_MAIN, null).apply {
            addCategory(Intent.CATEGORY_LAUNCHER)
        }

        val packageManager = context.packageManager
        val resolveInfos = packageManager.queryIntentActivities(intent, 0)

        resolveInfos.forEach { resolveInfo ->
            val activityInfo = resolveInfo.activityInfo
            resultList.add(
                ItemIcon(
                    activityInfo.packageName,
                    activityInfo.name,
                    resolveInfo.loadLabel(packageManager).toString(),
                    resolveInfo.loadIcon(packageManager)
                )
            )
        }
    }

    // Enumeration runs in the caller's context, and only the handoff to the screen switches to the
    // main thread.
    withContext(Dispatchers.Main) {
        iconListLoader(launcherActivity, resultList)
    }
}

/** The load as RecorderActivity launches it (on IO): runs LoadDataCoroutine(context, launcherActivity). */
class LoadDataCoroutine(
    private val context: Context,
    private val launcherActivity: AppListActivity,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    /**
     * The constructor needs three arguments, so this two-argument call resolves to the top-level
     * suspend function. The scope is ignored.
     */
    override suspend fun invoke(scope: CoroutineScope) = LoadDataCoroutine(context, launcherActivity)
}

/** Shows the loaded apps in the screen's list (IconListLoader's body, run in place on Main). */
fun iconListLoader(launcherActivity: AppListActivity, icons: List<ItemIcon>) {
    // The icons are copied into a new ArrayList before being passed on.
    IconListLoader(launcherActivity, ArrayList(icons), null).invoke(null, null)
}
