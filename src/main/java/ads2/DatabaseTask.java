package ads2;

import java.util.List;

// Imports of the library kinds below (not compiled):
/*
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabaseLockedException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import java.util.Objects;
import callbacks.NightShiftCallback;
import upload.EventSender;
import upload.EventListener;
import upload.EventQueue;
import transport.EventBatch;
import persistence.EventRecord;
import persistence.DatabaseHelper;
import sync.DatabaseSession;
import sync.DatabaseException;
import time.Clock;
*/


/**
 * Tagged Runnable. Types 0 and 1 retry an ad load at the next index, and any other type sends or
 * stores an event batch. The fields hold different kinds per type and are cast in run().
 */
public final class DatabaseTask implements Runnable {
    public final int type;
    public final Object source;
    public final int index;
    public final Object list;
    public final Object callback;

    public DatabaseTask(ControlClickCallback source, int index, List list, AdLoadCallback adLoadCallback, int type) {
        this.type = type;
        this.source = source;
        this.index = index;
        this.list = list;
        this.callback = adLoadCallback;
    }

    /**
     * Event-batch form. The type is always 2, and index carries the attempt count.
     */
    // Library kind 2's constructor (datatransport uploader internals, not app code): not compiled.
    /*
    public DatabaseTask(EventSender eventSender, EventBatch eventBatch, int index, Runnable runnable) {
        this.type = 2;
        this.source = eventSender;
        this.list = eventBatch;
        this.index = index;
        this.callback = runnable;
    }
    */

    @Override
    public final void run() {
        switch (this.type) {
            case 0: {
                InterstitialLoader interstitialLoader = (InterstitialLoader) this.source;
                List list = (List) this.list;
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.callback;
                int i = this.index;
                // Moves to the next ad unit. The loader reports null once the index passes the end
                // of the list.
                i++;
                interstitialLoader.loadAt(i, list, adLoadCallback);
                return;
            }
            case 1: {
                AppOpenLoader appOpenAdLoader = (AppOpenLoader) this.source;
                List list = (List) this.list;
                AdLoadCallback adLoadCallback = (AdLoadCallback) this.callback;
                int i = this.index;
                i++;
                appOpenAdLoader.loadFromIndex(i, list, adLoadCallback);
                return;
            }
            // Library kind 2 and default (copy of the datatransport uploader, not app code): not compiled.
            /*
            default: {
                EventSender eventSender = (EventSender) this.source;
                EventBatch eventBatch = (EventBatch) this.list;
                Runnable runnable = (Runnable) this.callback;
                int attempt = this.index;
                EventQueue eventQueue = eventSender.queue;
                DatabaseSession session = eventSender.session;
                try {
                    EventRecord eventRecord = eventSender.record;
                    Objects.requireNonNull(eventRecord);

                    NightShiftCallback nightShiftCallback = new NightShiftCallback(eventRecord, 16);

                    ((DatabaseHelper) session).prepare(nightShiftCallback);
                    NetworkInfo activeNetworkInfo = ((ConnectivityManager) eventSender.context.getSystemService("connectivity")).getActiveNetworkInfo();
                    // When offline, the batch is handed back to the queue inside a transaction
                    // instead of being sent.
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
                        DatabaseHelper databaseHelper = (DatabaseHelper) session;
                        SQLiteDatabase database = databaseHelper.getDatabase();
                        com.facebook.appevents.m_2 lockFailure = new com.facebook.appevents.m_2(16);
                        Clock clock = (Clock) databaseHelper.clock;
                        long now = clock.now();
                        // Retry while the database is locked, until the configured timeout passes
                        while (true) {
                            try {
                                database.beginTransaction();
                            } catch (SQLiteDatabaseLockedException e) {
                                if (clock.now() < databaseHelper.config.timeoutMs + now) {
                                    SystemClock.sleep(50L);
                                    continue;
                                }
                                lockFailure.apply(e);
                            }
                            try {
                                ((EventListener) eventQueue).onEvents(eventBatch, attempt + 1, false);
                                database.setTransactionSuccessful();
                            } finally {
                                database.endTransaction();
                            }
                            return;
                        }
                    }
                    eventSender.send(eventBatch, attempt);
                } catch (DatabaseException e2) {
                    ((EventListener) eventQueue).onEvents(eventBatch, attempt + 1, false);
                } finally {
                    // Runs on every path, whether the batch was sent, stored or failed.
                    runnable.run();
                }
                return;
            }
            */
        }
    }
}
