package app.receiver

import app.database.ThemeDao
import app.media.ContentApi
import com.calrinia.galnovio.database.entities.ThemeEntity
import kotlinx.coroutines.flow.Flow

/**
 * Two roles under one class. Built with views, it holds a list row's views (primary is the root;
 * kind 18 a start-page placeholder, 25 a wallpaper card, 26 a category row). Built with a ThemeDao
 * and the ContentApi, it is the theme repository: the stored themes, refreshed from the content
 * API.
 */
class FlexibleHolder {
    @JvmField val primary: Any?
    @JvmField val secondary: Any?
    @JvmField val tertiary: Any?
    @JvmField val kind: Int

    constructor(primary: Any?, secondary: Any?, tertiary: Any?, kind: Int, flags: Int) {
        this.primary = primary
        this.secondary = secondary
        this.tertiary = tertiary
        this.kind = kind
    }

    constructor(dao: ThemeDao, api: ContentApi) : this(dao, api, null, 0, 0)

    val dao: ThemeDao
        get() = primary as ThemeDao

    /** The stored themes; emits again after every change to theme_table. */
    val themesFlow: Flow<List<ThemeEntity>>
        get() = dao.getAllThemes()

    /**
     * Stores the content API's themes. Each row's path starts as the theme's image URL: the theme
     * screen downloads it from there and then stores the file's path.
     */
    suspend fun refresh() {
        val response = (secondary as ContentApi).getThemes(500)
        val now = System.currentTimeMillis()
        dao.insertThemes(response.data.map {
            ThemeEntity(it.id, it.themeName, it.categoryId, it.themeUrl, it.color, it.colorIcon, it.price, it.weight,
                it.isNew, it.isReward, it.version, false, now, it.wallpaperUrl, false, null, it.wallpaperUrl)
        })
    }
}
