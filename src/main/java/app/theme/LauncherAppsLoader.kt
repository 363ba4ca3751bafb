/*
 * Lists the launchable activities of the current user and turns each into an ItemControl of kind
 * 0, with class name, package and label, starting with no icon. Icons are then loaded through
 * ItemIconLoader before the list is returned.
 */
package app.theme

import android.content.Context
import android.content.pm.LauncherApps
import android.os.Process
import com.calrinia.galnovio.model.ItemControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class LauncherAppsLoader(private val model: AddControlViewModel, val apps: Any?) {

    suspend operator fun invoke(scope: CoroutineScope): ArrayList<ItemControl> {
        val context = model.appContext
        val launcherApps = context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
        // A null package name asks for the activities of all packages.
        val appsList = launcherApps.getActivityList(null, Process.myUserHandle())
        val list = ArrayList<ItemControl>(appsList.size)
        appsList.forEach { application ->
            val app = ItemControl(0)
            app.className = application.componentName.className
            app.pkg = application.componentName.packageName
            // A missing label becomes an empty title.
            app.title = application.label?.toString() ?: ""
            app.itemIcon = null
            list.add(app)
        }
        // Icons are set in place on the same list, so the callers get the entries with their
        // icons.
        withContext(Dispatchers.Default) { ItemIconLoader(list, model).invoke(this) }
        return list
    }
}
