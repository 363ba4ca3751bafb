package com.calrinia.galnovio.database;

import app.db.DatabaseConfiguration;
import app.db.OpenHelper;

import tasks.ViewClickListener;

import android.support.v4.media.b_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import builders.NativeAdHolder;

import persistence.NotificationPostedCallback;
import persistence.DragTouchListener;
import persistence.OpenOrInterAdsManager;

import app.database.ThemeDao;

public final class ThemeDatabase_Impl extends ThemeDatabase {
    /**
     * Volatile so that a DAO published under the lock is seen fully built by readers on the
     * unlocked fast path in themeDao().
     */
    public volatile b_2 themeDao;

    @Override
    public final OpenOrInterAdsManager createInvalidationTracker() {
        HashMap map = new HashMap(0), map2 = new HashMap(0);
        return new OpenOrInterAdsManager(this, map, map2, "theme_table");
    }

    @Override
    public final OpenHelper createOpenHelper(DragTouchListener dragTouchListener) {
        NotificationPostedCallback callback = new NotificationPostedCallback(dragTouchListener, new ViewClickListener(this, 1, 1), "4b9b742a93921322592b3b6769cc7b8f", "c8ce72a2b92398c1432e0f9f05d85dbb");
        DatabaseConfiguration builder = NativeAdHolder.databaseBuilder(dragTouchListener.context);
        builder.name = dragTouchListener.name;
        builder.callback = callback;
        DatabaseConfiguration build = builder.build();
        return dragTouchListener.openHelperFactory.create(build);
    }

    @Override
    public final List getAutoMigrations(LinkedHashMap linkedHashMap) {
        // No auto-migrations are declared, so this list is always empty.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new HashSet();
    }

    @Override
    public final Map getRequiredTypeConverters() {
        HashMap map = new HashMap();
        // ThemeDao is registered with an empty list, meaning it requires no type converters.
        map.put(ThemeDao.class, Collections.emptyList());
        return map;
    }

    @Override
    public final ThemeDao themeDao() {
        b_2 themeDaoImpl;
        // Double-checked locking: once set, callers skip the lock. The second null check inside
        // the lock stops two racing threads from each creating a DAO.
        if (this.themeDao != null) {
            return this.themeDao;
        }
        synchronized (this) {
            if (this.themeDao == null) {
                this.themeDao = new b_2(this);
            }
            themeDaoImpl = this.themeDao;
        }
        return themeDaoImpl;
    }
}
