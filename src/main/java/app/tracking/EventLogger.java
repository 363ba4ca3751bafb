/*
 * Process-wide entry point to the Room tracking database. The first getInstance call builds the
 * logger, which in turn builds the EventDB singleton under double-checked locking. It then creates
 * a LiveData over every tracking_events row and observes it forever from the main thread, so its
 * value keeps following the table. EventWriteTask inserts events through the database field, and
 * deleteEvents removes rows through the same DAO.
 */
package app.tracking;

import android.content.Context;

import com.quaravex.eventlog.lib.database.EventDB;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import android.os.Handler;
import android.os.Looper;

import app.concurrent.AppExecutors;

import app.database.DatabaseTask;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;

import eventcache.EventContext;

import java.util.List;

public final class EventLogger {
    public static volatile EventLogger instance;
    public final Executor executor = (Executor) AppExecutors.getInstance().backgroundExecutor;
    public final EventDB database;
    public final LiveData eventDao;

    public EventLogger(Context context) {
        EventDB eventDB = EventDB.instance;
        // Unlocked check first, then a re-check under the EventDB class lock, so racing callers
        // build only one database.
        if (eventDB == null) {
            synchronized (EventDB.class) {
                if (EventDB.instance == null) {
                    // The application context keeps the database from holding on to an Activity or
                    // other short-lived context.
                    RoomDatabase.Builder databaseBuilder = Room.databaseBuilder(context.getApplicationContext(), EventDB.class, "tracking_db");
                    // A schema version change drops and recreates the tables instead of failing,
                    // losing stored events.
                    databaseBuilder.fallbackToDestructiveMigration();
                    EventDB.instance = (EventDB) databaseBuilder.build();
                }
            }
        }
        EventDB eventDB2 = EventDB.instance;
        this.database = eventDB2;
        EventContext dao = eventDB2.getTrackingEventDao();
        dao.getClass();
        // The query takes no bind arguments, hence zero.
        RoomSQLiteQuery acquire = RoomSQLiteQuery.acquire("SELECT * FROM tracking_events", 0);
        InvalidationTracker tracker = dao.database.getInvalidationTracker();
        String[] tableNames = {"tracking_events"};
        DatabaseTask disposable = new DatabaseTask(2, dao, acquire);
        tracker.getClass();
        // Every resolved table must be known to the tracker.
        this.eventDao = tracker.createLiveData(tableNames, false, disposable);
        // Kept observed, so that its value follows the table for the sync worker.
        new Handler(Looper.getMainLooper()).post(() -> eventDao.observeForever(events -> { }));
    }

    public static EventLogger getInstance(Context context) {
        EventLogger eventLogger;
        // Fast path without locking; the volatile field ensures a fully built logger is seen.
        EventLogger eventLogger2 = instance;
        if (eventLogger2 != null) {
            return eventLogger2;
        }
        synchronized (EventLogger.class) {
            // Re-read inside the lock: a thread that lost the race returns the other thread's
            // logger instead of building a second one.
            eventLogger = instance;
            if (eventLogger == null) {
                eventLogger = new EventLogger(context);
                instance = eventLogger;
            }
        }
        return eventLogger;
    }

    /** Deletes the rows of events that were sent (SyncEventWorker runs it in a transaction). */
    public final void deleteEvents(List events) {
        // Runs on the caller's thread; the caller supplies any surrounding transaction.
        database.getTrackingEventDao().deleteEvents(events);
    }
}
