package app.tracking;

import android.content.Context;

import com.quaravex.eventlog.lib.database.EventDB;

import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;

import app.common.CrashContext;

import app.executors.ExecutorProvider;

import app.database.DatabaseTask;

import app.persistence.DatabaseBuilders;
import app.persistence.InvalidationLiveData;
import app.persistence.RoomBuilder;
import app.persistence.RoomQuery;
import app.persistence.TableInvalidationTracker;
import app.persistence.TransactionDatabase;

/**
 * One logger per process, obtained through getInstance.
 */
public final class EventLogger {
    public static volatile EventLogger instance;
    public final Executor executor = (Executor) ExecutorProvider.getDefault().executor;
    public final EventDB database;
    public final InvalidationLiveData eventDao;

    /**
     * Also creates the shared EventDB on first use, guarded by a lock on EventDB.class.
     */
    public EventLogger(Context context) {
        EventDB eventDB = EventDB.instance;
        if (eventDB == null) {
            synchronized (EventDB.class) {
                // Rechecked under the lock so two threads cannot both build the database.
                if (EventDB.instance == null) {
                    // The application context keeps the database from holding a shorter-lived
                    // context.
                    RoomBuilder databaseBuilder = DatabaseBuilders.databaseBuilder(context.getApplicationContext(), EventDB.class, "tracking_db");
                    databaseBuilder.allowMainThreadQueries = false;
                    // A schema change without a migration drops the stored tracking events.
                    databaseBuilder.fallbackToDestructiveMigration = true;
                    EventDB.instance = (EventDB) databaseBuilder.build();
                }
            }
        }
        EventDB eventDB2 = EventDB.instance;
        this.database = eventDB2;
        TrackingEventDao_Impl dao = eventDB2.getTrackingEventDao();
        dao.getClass();
        RoomQuery acquire = RoomQuery.acquire(0, "SELECT * FROM tracking_events");
        TableInvalidationTracker tracker = ((TransactionDatabase) dao.database).tracker;
        String[] tableNames = {"tracking_events"};
        DatabaseTask disposable = new DatabaseTask(2, dao, acquire);
        tracker.getClass();
        String[] resolvedNames = tracker.resolveTableNames(tableNames);
        // Every resolved table must be known to the tracker.
        for (String tableName : resolvedNames) {
            Map tableIds = tracker.tableIds;
            String lowerName = tableName.toLowerCase(Locale.US);
            // Names are compared in lower case with Locale.US so the device locale cannot change
            // the match.
            if (!tableIds.containsKey(lowerName)) {
                throw new IllegalArgumentException("There is no table with name ".concat(tableName));
            }
        }
        CrashContext crashContext = tracker.liveDataContainer;
        crashContext.getClass();
        // Built over the resolved names, not the raw tableNames array.
        this.eventDao = new InvalidationLiveData((TransactionDatabase) crashContext.database, crashContext, disposable, resolvedNames);
    }

    public static EventLogger getInstance(Context context) {
        EventLogger eventLogger;
        // Lock-free fast path; volatile ensures a fully constructed logger is seen.
        EventLogger eventLogger2 = instance;
        if (eventLogger2 != null) {
            return eventLogger2;
        }
        // Rechecked under the lock so only one logger is built; context arguments after the first
        // call are ignored.
        synchronized (EventLogger.class) {
            eventLogger = instance;
            if (eventLogger == null) {
                eventLogger = new EventLogger(context);
                instance = eventLogger;
            }
        }
        return eventLogger;
    }
}
