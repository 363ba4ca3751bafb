/*
 * Concrete Room database for EventDB, with one table, tracking_events, at schema version 1. Room
 * calls createOpenHelper to build the SQLite helper, and OpenDelegate creates or drops the table
 * and starts invalidation tracking once the database opens. The DAO is built lazily, once, and
 * shared by every caller of getTrackingEventDao.
 */
package com.quaravex.eventlog.lib.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import androidx.annotation.NonNull;

import androidx.room.RoomOpenHelper;

import eventcache.EventContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.migration.Migration;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDB_Impl extends EventDB {
  // Set once under the lock in getTrackingEventDao; it is volatile, so the unlocked first read
  // sees a fully built object.
  public volatile EventContext trackingEventDao;

  @Override
  @NonNull
  public final SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper receives SQLite's create, upgrade and open callbacks and forwards them to
    // OpenDelegate.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new OpenDelegate(), "99f5323f040a6a2fb92b592403c44f8e", "34e16077ebed2f216dfb16a412251b22");
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(config.context);
    // The file name and the helper factory both come from the configuration Room built for this
    // database.
    _sqliteConfigBuilder.name(config.name);
    _sqliteConfigBuilder.callback(_openCallback);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = _sqliteConfigBuilder.build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  /** Creates, drops and opens tracking_events (schema version 1). */
  private final class OpenDelegate extends RoomOpenHelper.Delegate {
    OpenDelegate() {
      // A stored database with a different version goes through Room's migration handling before
      // use.
      super(1);
    }

    @Override
    public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
      // One column per TrackingEvent field, named after the Java field rather than its JSON name;
      // eid autoincrements, and the primitive fields eventTime, experimentId, variant, activeDay
      // and appVersionCode are NOT NULL.
      db.execSQL("CREATE TABLE IF NOT EXISTS `tracking_events` (`eid` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `bundleId` TEXT, `platform` TEXT, `eventTime` INTEGER NOT NULL, `eventName` TEXT, `advertisingId` TEXT, `userId` TEXT, `experimentId` INTEGER NOT NULL, `variant` INTEGER NOT NULL, `screen` TEXT, `screenName` TEXT, `actionScreen` TEXT, `actionType` TEXT, `actionName` TEXT, `activeDay` INTEGER NOT NULL, `adPlace` TEXT, `adType` TEXT, `adEvent` TEXT, `adUnitId` TEXT, `eventParams` TEXT, `note` TEXT, `deviceId` TEXT, `deviceType` TEXT, `deviceBrand` TEXT, `deviceModel` TEXT, `deviceName` TEXT, `osVersion` TEXT, `locale` TEXT, `appVersion` TEXT, `appVersionCode` INTEGER NOT NULL, `hash` TEXT)");
    }

    @Override
    public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
      // Drops the table along with every cached event.
      db.execSQL("DROP TABLE IF EXISTS `tracking_events`");
    }

    @Override
    public void onCreate(@NonNull final SupportSQLiteDatabase db) {
    }

    @Override
    public void onOpen(@NonNull final SupportSQLiteDatabase db) {
      // Stores the open database in the inherited field, then sets up the invalidation tracker on
      // it.
      mDatabase = db;
      internalInitInvalidationTracker(db);
    }

    @Override
    @NonNull
    public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
      return new RoomOpenHelper.ValidationResult(true, null);
    }
  }

  @Override
  public final void clearAllTables() {
    // Deletes every row but keeps the table, unlike dropAllTables.
    getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `tracking_events`");
  }

  @Override
  @NonNull
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only tracking_events is observed; there are no shadow tables or views.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "tracking_events");
  }

  @Override
  @NonNull
  public final Map getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO needs no type converters.
    _typeConvertersMap.put(EventContext.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set getRequiredAutoMigrationSpecs() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List getAutoMigrations(@NonNull final Map autoMigrationSpecs) {
    // No automatic migrations are declared.
    return Arrays.asList(new Migration[0]);
  }

  @Override
  public final EventContext getTrackingEventDao() {
    // Double-checked locking: once the DAO exists the fast path skips the lock, and the second
    // check under the lock stops two threads from each creating one.
    if (trackingEventDao != null) {
      return trackingEventDao;
    } else {
      synchronized(this) {
        if(trackingEventDao == null) {
          trackingEventDao = new EventContext(this, 0);
        }
        return trackingEventDao;
      }
    }
  }
}
