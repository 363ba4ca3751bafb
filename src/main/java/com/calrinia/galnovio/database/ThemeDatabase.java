/*
 * Abstract Room database exposing the theme DAO, with a static slot for a shared instance.
 */
package com.calrinia.galnovio.database;

import androidx.room.RoomDatabase;

import app.database.ThemeDao;

public abstract class ThemeDatabase extends RoomDatabase {
    public static ThemeDatabase instance;

    public abstract ThemeDao themeDao();
}
