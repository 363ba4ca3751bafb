/*
 * Concrete Room database for a single table, theme_table, at schema version 1. createOpenHelper
 * wraps OpenDelegate in a RoomOpenHelper and hands it to the configured SQLite helper factory. The
 * delegate creates the table plus Room's master table and, on open, stores the connection and
 * starts invalidation tracking. The tracker built in createInvalidationTracker watches only
 * theme_table. themeDao lazily builds one ThemeDao_Impl per database, guarded by double-checked
 * locking on a volatile field, and no auto-migrations or type converters are declared.
 */
package com.calrinia.galnovio.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.migration.AutoMigrationSpec;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.database.ThemeDao_Impl;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.RoomOpenHelper;
import androidx.room.InvalidationTracker;

import app.database.ThemeDao;

public final class ThemeDatabase_Impl extends ThemeDatabase {
    /**
     * Volatile so a thread taking the unlocked fast path in themeDao sees a fully constructed
     * instance.
     */
    public volatile ThemeDao_Impl themeDao;

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        HashMap map = new HashMap(0), map2 = new HashMap(0);
        // Both maps are empty, so no shadow tables or view-to-table links exist and only changes
        // to theme_table notify observers.
        return new InvalidationTracker(this, map, map2, "theme_table");
    }

    @Override
    public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration dragTouchListener) {
        // The first hash matches the one createAllTables writes into room_master_table, which Room
        // compares when opening an existing file.
        RoomOpenHelper callback = new RoomOpenHelper(dragTouchListener, new OpenDelegate(), "4b9b742a93921322592b3b6769cc7b8f", "c8ce72a2b92398c1432e0f9f05d85dbb");
        SupportSQLiteOpenHelper.Configuration.Builder builder = SupportSQLiteOpenHelper.Configuration.builder(dragTouchListener.context);
        builder.name(dragTouchListener.name);
        builder.callback(callback);
        SupportSQLiteOpenHelper.Configuration build = builder.build();
        return dragTouchListener.sqliteOpenHelperFactory.create(build);
    }

    /** Creates, drops, opens and checks theme_table (schema version 1). */
    private final class OpenDelegate extends RoomOpenHelper.Delegate {
        OpenDelegate() {
            super(1);
        }

        @Override
        public void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL("CREATE TABLE IF NOT EXISTS `theme_table` (`theme_id` INTEGER NOT NULL, `theme_name` TEXT, `category_id` TEXT, `theme_url` TEXT, `color` TEXT, `color_icon` TEXT, `price` REAL NOT NULL, `weight` INTEGER NOT NULL, `is_new` INTEGER NOT NULL, `is_reward` INTEGER NOT NULL, `version` INTEGER NOT NULL, `is_download` INTEGER NOT NULL, `updated_at` INTEGER NOT NULL, `theme_path` TEXT, `active` INTEGER NOT NULL, `last_active_time` INTEGER, `wallpaper_url` TEXT, PRIMARY KEY(`theme_id`))");
            db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // Row 42 holds the identity hash; OR REPLACE keeps a single row even when this runs
            // again.
            db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '4b9b742a93921322592b3b6769cc7b8f')");
        }

        @Override
        public void dropAllTables(SupportSQLiteDatabase db) {
            // Only theme_table is dropped; room_master_table is left in place.
            db.execSQL("DROP TABLE IF EXISTS `theme_table`");
        }

        @Override
        public void onCreate(SupportSQLiteDatabase db) {
        }

        @Override
        public void onOpen(SupportSQLiteDatabase db) {
            // The connection is stored before tracker initialization, which runs against the same
            // db.
            mDatabase = db;
            internalInitInvalidationTracker(db);
        }

        @Override
        public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Reports every opened schema as valid without querying its columns.
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    @Override
    public final void clearAllTables() {
        // Deletes rows only; the table and its schema remain.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `theme_table`");
    }

    @Override
    public final List getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> linkedHashMap) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        map.put(ThemeDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ThemeDao themeDao() {
        ThemeDao_Impl themeDaoImpl;
        if (this.themeDao != null) {
            return this.themeDao;
        }
        synchronized (this) {
            // Rechecked under the lock so two threads racing past the first check still create
            // only one DAO.
            if (this.themeDao == null) {
                this.themeDao = new ThemeDao_Impl(this);
            }
            themeDaoImpl = this.themeDao;
        }
        return themeDaoImpl;
    }
}
