/*
 * Holds the state for adding item controls. The saved controls come from preferences into arr, and
 * construction starts a load of the default items that drives the loading flag. filteredItems
 * starts as a copy of arr, and hasChanges compares it with that first copy.
 */
package app.theme

import android.app.Application
import android.content.Context
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.calrinia.galnovio.model.ItemControl
import com.calrinia.galnovio.util.PrefsUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class AddControlViewModel(application: Application) : AndroidViewModel(application) {

    var loadCount = 0
    val refreshing = MutableStateFlow(false)
    /**
     * Read from preferences at construction; appContext is a getter, so it works here even though
     * it is declared below.
     */
    val arr: ArrayList<ItemControl> = PrefsUtils.getArrControl(appContext)
    val controls = MutableStateFlow<List<ItemControl>>(emptyList())
    val items = MutableStateFlow<List<ItemControl>>(emptyList())
    @JvmField val query = MutableStateFlow("")
    @JvmField val loading = MutableStateFlow(false)
    /** True while the editor's preview is in edit mode. */
    @JvmField val editState = MutableStateFlow(false)
    /** The list the editor's preview edits in place: arr itself. */
    @JvmField val itemControls: ArrayList<ItemControl> = arr
    /** The picker's page, kept across filter updates. */
    @JvmField var currentPage = 0

    init {
        // Loads default items into items and sets loading while the load runs.
        viewModelScope.launch { LoadStateUpdater(this@AddControlViewModel).invoke(this) }
    }

    val filteredItems = MutableStateFlow(arr.toList())
    /**
     * The baseline is a copy taken once at construction. Lists are compared by element equality.
     * Eagerly starts sharing at once, and the value is false until the first comparison.
     */
    val hasChanges: StateFlow<Boolean> = MutableStateFlow(arr.toList())
        .combine(filteredItems) { initial, current -> initial != current }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    val appContext: Context
        get() = getApplication<Application>().applicationContext
}
