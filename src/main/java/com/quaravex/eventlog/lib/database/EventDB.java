/*
 * Room database that exposes EventContext as its DAO; instance is volatile, so other threads see
 * its assignment.
 */
package com.quaravex.eventlog.lib.database;

import eventcache.EventContext;

import androidx.room.RoomDatabase;

public abstract class EventDB extends RoomDatabase {
    public static volatile EventDB instance;

    public abstract EventContext getTrackingEventDao();
}
