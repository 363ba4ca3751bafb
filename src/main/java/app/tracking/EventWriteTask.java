/*
 * Stores one TrackingEvent. Mode 0 builds a mode-1 copy of itself and runs it inside a transaction
 * on the logger's database. Any other mode inserts the event through the DAO's insert adapter in
 * its own transaction.
 */
package app.tracking;

import com.quaravex.eventlog.lib.models.TrackingEvent;

import androidx.room.RoomDatabase;

import eventcache.EventContext;

public final class EventWriteTask implements Runnable {
    public final int mode;
    public final EventLogger logger;
    public final TrackingEvent event;

    public EventWriteTask(EventLogger manager, TrackingEvent event, int mode) {
        this.mode = mode;
        this.logger = manager;
        this.event = event;
    }

    @Override
    public final void run() {
        int i = this.mode;
        EventLogger logger = this.logger;
        TrackingEvent event = this.event;
        switch (i) {
            case 0:
                logger.getClass();
                EventWriteTask runnable = new EventWriteTask(logger, event, 1);
                RoomDatabase database = logger.database;
                // The inner transaction nests inside this one, so the insert commits only when
                // both are marked successful.
                database.beginTransaction();
                try {
                    runnable.run();
                    database.setTransactionSuccessful();
                } finally {
                    // Ending without setTransactionSuccessful, as when the insert throws, rolls
                    // the work back.
                    database.endTransaction();
                }
                return;
            default:
                EventContext dao2 = logger.database.getTrackingEventDao();
                // Throws if called from inside a suspending coroutine transaction, where this
                // blocking transaction must not run.
                dao2.database.assertNotSuspendingTransaction();
                dao2.database.beginTransaction();
                try {
                    dao2.insertAdapter.insert(event);
                    dao2.database.setTransactionSuccessful();
                    // The return still passes through finally, which ends and commits the
                    // transaction.
                    return;
                } finally {
                    dao2.database.endTransaction();
                }
        }
    }
}
