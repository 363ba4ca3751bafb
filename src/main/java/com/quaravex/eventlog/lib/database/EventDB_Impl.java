package com.quaravex.eventlog.lib.database;

import C0.d_2;
import C0.f_2;

import androidx.annotation.NonNull;

import tasks.ViewClickListener;

import eventcache.EventContext;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import v7.x_2;

import y0.E_2;
import y0.h_2;
import y0.s_2;

import z0.a_2;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDB_Impl extends EventDB {
  public volatile EventContext trackingEventDao;

  @Override
  @NonNull
  public final f_2 e(@NonNull final h_2 config) {
    // The two hash strings are passed to the open callback as given.
    final E_2 _openCallback = new E_2(config, new ViewClickListener(this, 1, 2), "99f5323f040a6a2fb92b592403c44f8e", "34e16077ebed2f216dfb16a412251b22");
    final d_2 _sqliteConfigBuilder = x_2.p(config.a);
    _sqliteConfigBuilder.b = config.b;
    _sqliteConfigBuilder.c = _openCallback;
    final d_2 _sqliteConfig = _sqliteConfigBuilder.a();
    final f_2 _helper = config.c.s(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  public final s_2 d() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // "tracking_events" is the only table observed, with no shadow or view tables.
    return new s_2(this, _shadowTablesMap, _viewTables, "tracking_events");
  }

  @Override
  @NonNull
  public final Map i() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // The DAO registers no type converters.
    _typeConvertersMap.put(EventContext.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public final Set h() {
    final HashSet _autoMigrationSpecsSet = new HashSet();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public final List f(@NonNull final LinkedHashMap autoMigrationSpecs) {
    // No auto migrations are declared, so the list is empty.
    return Arrays.asList(new a_2[0]);
  }

  @Override
  public final EventContext getTrackingEventDao() {
    // Double-checked locking; the volatile field keeps a published DAO fully seen by other
    // threads.
    if (trackingEventDao != null) {
      return trackingEventDao;
    } else {
      synchronized(this) {
        if(trackingEventDao == null) {
          // Created at most once per database instance while holding the lock.
          trackingEventDao = new EventContext(this, 0);
        }
        return trackingEventDao;
      }
    }
  }
}
