package eventcache;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.quaravex.eventlog.lib.models.TrackingEvent;

import java.util.List;

/**
 * The tracking_events DAO of EventDB: the insert adapter EventWriteTask runs, and the delete of
 * rows that were synced. The int argument is not used.
 */
public final class EventContext {
    public final RoomDatabase database;
    public final EntityInsertionAdapter<TrackingEvent> insertAdapter;
    public final EntityDeletionOrUpdateAdapter<TrackingEvent> deleteAdapter;

    public EventContext(RoomDatabase database, int kind) {
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<TrackingEvent>(database) {
            @Override
            protected String createQuery() {
                // eid 0 means "not set yet", so the row gets the next autoincrement key.
                return "INSERT OR ABORT INTO `tracking_events` (`eid`,`bundleId`,`platform`,`eventTime`,`eventName`,`advertisingId`,`userId`,`experimentId`,`variant`,`screen`,`screenName`,`actionScreen`,`actionType`,`actionName`,`activeDay`,`adPlace`,`adType`,`adEvent`,`adUnitId`,`eventParams`,`note`,`deviceId`,`deviceType`,`deviceBrand`,`deviceModel`,`deviceName`,`osVersion`,`locale`,`appVersion`,`appVersionCode`,`hash`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TrackingEvent event) {
                statement.bindLong(1, event.eid);
                text(statement, 2, event.bundleId);
                text(statement, 3, event.platform);
                statement.bindLong(4, event.eventTime);
                text(statement, 5, event.eventName);
                text(statement, 6, event.advertisingId);
                text(statement, 7, event.userId);
                statement.bindLong(8, event.experimentId);
                statement.bindLong(9, event.variant);
                text(statement, 10, event.screen);
                text(statement, 11, event.screenName);
                text(statement, 12, event.actionScreen);
                text(statement, 13, event.actionType);
                text(statement, 14, event.actionName);
                statement.bindLong(15, event.activeDay);
                text(statement, 16, event.adPlace);
                text(statement, 17, event.adType);
                text(statement, 18, event.adEvent);
                text(statement, 19, event.adUnitId);
                text(statement, 20, event.eventParams);
                text(statement, 21, event.note);
                text(statement, 22, event.deviceId);
                text(statement, 23, event.deviceType);
                text(statement, 24, event.deviceBrand);
                text(statement, 25, event.deviceModel);
                text(statement, 26, event.deviceName);
                text(statement, 27, event.osVersion);
                text(statement, 28, event.locale);
                text(statement, 29, event.appVersion);
                statement.bindLong(30, event.appVersionCode);
                text(statement, 31, event.hash);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<TrackingEvent>(database) {
            @Override
            protected String createQuery() {
                return "DELETE FROM `tracking_events` WHERE `eid` = ?";
            }

            @Override
            protected void bind(SupportSQLiteStatement statement, TrackingEvent event) {
                statement.bindLong(1, event.eid);
            }
        };
    }

    /** Deletes the given events' rows (by eid) in one transaction. */
    public void deleteEvents(List<TrackingEvent> events) {
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            deleteAdapter.handleMultiple(events);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    private static void text(SupportSQLiteStatement statement, int index, String value) {
        if (value == null) {
            statement.bindNull(index);
        } else {
            statement.bindString(index, value);
        }
    }
}
