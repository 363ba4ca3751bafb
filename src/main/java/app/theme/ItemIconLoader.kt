/*
 * Loads an icon for each item, one after another, through LauncherIconLoader on the IO dispatcher,
 * keyed by the item's package and class name. The cast allows a null result, which is stored as
 * is.
 */
package app.theme

import com.calrinia.galnovio.model.ItemControl
import com.calrinia.galnovio.model.ItemIcon
import com.calrinia.galnovio.util.LauncherIconLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ItemIconLoader(private val items: List<ItemControl>, private val model: AddControlViewModel) {

    suspend operator fun invoke(scope: CoroutineScope) {
        items.forEach { item ->
            item.itemIcon = withContext(Dispatchers.IO) {
                LauncherIconLoader(model.appContext, item.pkg, item.className, null).invoke(this, null) as ItemIcon?
            }
        }
    }
}
