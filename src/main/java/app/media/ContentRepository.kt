// The content repository (mode 15) of ads.bridge.AdListenerBridge, moved out of that merged class: categories and
// wallpapers from ContentApi.
package app.media

import com.calrinia.galnovio.model.ApiResponse
import com.calrinia.galnovio.model.WallpaperResponse
import java.io.Serializable
import java.util.ArrayList

/**
 * The API sits in an untyped delegate next to a mode number. Both fetches cast delegate to
 * ContentApi, so only an instance built with the ContentApi constructor can use them.
 */
class ContentRepository {
    var delegate: Any? = null
    var mode = 0

    constructor(api: ContentApi){
        mode = 15
        delegate = api
    }

    /**
     * The cast to List<Any> is unchecked, so element types are not verified here.
     */
    suspend fun fetchDataList(): List<Any>? {
        // Returns null when the response or its data is null.
        val response = (delegate as ContentApi).getCategories() as ApiResponse<*>?
        return response?.data as List<Any>?
    }

    suspend fun fetchWallpapersByCategory(categoryId: Long, name: String): Serializable? {
        // Only the first 500 wallpapers returned by getWallpapers(500) are considered.
        val response = (delegate as ContentApi).getWallpapers(500) as ApiResponse<*>?
        val filteredWallpapers = (response?.data as List<*>?)?.filter { (it as WallpaperResponse).category_id?.name == name }

        // Each element is cast to WallpaperResponse, so any other type throws. An element with a
        // null category_id never matches.
        val filteredThemes = (response?.data as List<*>?)?.filter { (it as WallpaperResponse).category_id?.id == categoryId }

        // Keeps items whose category_id.id equals categoryId, as an ArrayList. Returns null when
        // there is no data.
        return filteredThemes?.toCollection(ArrayList())
    }
}
