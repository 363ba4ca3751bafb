/*
 * Builds ten fixed ItemControl entries in the order shown, then appends one entry per launcher
 * activity from LauncherAppsLoader, which runs on the IO dispatcher. The items field and the scope
 * are not used.
 */
package app.theme

import com.calrinia.galnovio.model.ItemControl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList

class DefaultItemsLoader(private val model: AddControlViewModel, val items: Any?) {

    suspend operator fun invoke(scope: CoroutineScope): ArrayList<ItemControl> {
        val list = ArrayList<ItemControl>()
        list.add(ItemControl(1))
        list.add(ItemControl(2))
        list.add(ItemControl(3))
        list.add(ItemControl(4))
        list.add(ItemControl(5))
        list.add(ItemControl(10))
        list.add(ItemControl(7))
        list.add(ItemControl(8))
        list.add(ItemControl(9))
        list.add(ItemControl(12))
        // Launcher entries always follow the fixed entries.
        val apps = withContext(Dispatchers.IO) { LauncherAppsLoader(model, null).invoke(this) }
        list.addAll(apps)
        return list
    }
}
