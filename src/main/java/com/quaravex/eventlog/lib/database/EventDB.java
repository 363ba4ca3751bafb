package com.quaravex.eventlog.lib.database;

import eventcache.EventContext;

import y0.C_2;

/**
 * The singleton is volatile so a write is seen by other threads.
 */
public abstract class EventDB extends C_2 {
    public static volatile EventDB instance;

    public abstract EventContext getTrackingEventDao();
}
