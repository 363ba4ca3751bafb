/*
 * Downloads up to 500 themes and writes them all in one insert, stamped with a single time.
 */
package app.receiver

import app.database.ThemeDao
import app.media.ContentApi
import com.calrinia.galnovio.database.entities.ThemeEntity

/**
 * Stores the content API's themes (FlexibleHolder.refresh). Each row's path starts as the theme's
 * image URL: the theme screen downloads it from there and then stores the file's path.
 */
suspend fun refreshThemes(dao: ThemeDao, api: ContentApi) {
    val response = try {
        api.getThemes(500)
    } catch (e: Exception) {
        return // a failed request leaves the list as the table has it
    }
    val now = System.currentTimeMillis()
    // Rows go in through INSERT OR REPLACE, so a theme already stored is overwritten whole. Its
    // is_download and active go back to false, and last_active_time goes back to null.
    dao.insertThemes(response.data.map {
        ThemeEntity(it.id, it.themeName, it.categoryId, it.themeUrl, it.color, it.colorIcon, it.price, it.weight,
            it.isNew, it.isReward, it.version, false, now, it.wallpaperUrl, false, null, it.wallpaperUrl)
    })
}
