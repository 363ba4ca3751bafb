/*
 * Declares how theme rows are read and written: a flow that observers collect, and suspend writers
 * for inserting, flagging, storing paths, activating and timestamping. Every writer takes the row
 * id; updateTime takes it second.
 */
package app.database

import com.calrinia.galnovio.database.entities.ThemeEntity
import kotlinx.coroutines.flow.Flow

/**
 * Reads and writes theme_table (ThemeDao_Impl). The names are the ones the theme screens call.
 */
interface ThemeDao {
    /** Every theme row, emitted again whenever theme_table changes. */
    fun getAllThemes(): Flow<List<ThemeEntity>>

    /**
     * Inserts the whole list in one transaction (ThemeDaoTask's insert branch).
     */
    suspend fun insertThemes(themes: List<ThemeEntity>)

    /** Marks the theme downloaded (is_download = 1). */
    suspend fun deleteTheme(id: Int)

    /** Stores the theme's file path (theme_path). */
    suspend fun renameTheme(id: Int, path: String)

    /** Makes this theme the only active one. */
    suspend fun activateTheme(id: Int)

    /** Stores when the theme was last made active. */
    suspend fun updateTime(time: Long, id: Int)
}
