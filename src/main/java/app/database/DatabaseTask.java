package app.database;

import android.database.Cursor;

import com.quaravex.eventlog.lib.models.TrackingEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.util.DBUtil;

import kotlin.jvm.internal.Intrinsics;


import eventcache.EventContext;


import androidx.room.RoomSQLiteQuery;

import kotlin.Unit;

// Imports of the library kinds below (not compiled):
/*
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;
import com.google.firebase.crashlytics.internal.common.l_2;
import com.google.firebase.crashlytics.internal.settings.SettingsProvider;
import java.io.File;
import java.util.concurrent.Executor;
import crash.CrashContext;
*/

// Callable whose work (queries, inserts, crash report handling) is chosen by kind.
// Kinds 0 and 1 (theme rows: select, insert) are in ThemeDaoTask.
public final class DatabaseTask implements Callable {
    /**
     * Selects which branch call, queryRows, sendCrashReports and finalize take; target and
     * argument types depend on it.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public DatabaseTask(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    // Library kinds 3–5 and default (copies of Firebase Crashlytics internals, not app code): not compiled.
    /*
    public final Task sendCrashReports() {
        int kind = this.kind;
        Object argument = this.argument;
        Object target = this.target;
        // Any kind other than 4 reaching here runs background initialization with target as
        // CrashlyticsCore and argument as SettingsProvider.
        switch (kind) {
            case 4:
                // A false argument means reports are discarded: cached files are deleted, queued
                // reports removed, and the waiting task completed with null.
                if (!((Boolean) argument).booleanValue()) {
                    Logger.getLogger().v("Deleting cached crash reports...");
                    CrashContext dcAction = (CrashContext) target;
                    CrashContext crashContext = (CrashContext) dcAction;
                    // File.delete failures are ignored, so some files may remain after this loop.
                    for (File file : ((l_2) crashContext.controller).g.getCommonFiles(l_2.t)) {
                        file.delete();
                    }
                    ((l_2) crashContext.controller).m.removeAllReports();
                    ((l_2) dcAction.controller).r.trySetResult(null);
                    return Tasks.forResult(null);
                }
                Logger.getLogger().d("Sending cached crash reports...");
                Boolean change = (Boolean) argument;
                CrashContext dcAction2 = (CrashContext) target;
                ((l_2) dcAction2.controller).b.grantDataCollectionPermission(change);
                Executor dcAction3 = ((l_2) dcAction2.controller).e.getExecutor();
                // The follow-up action 14 runs on the controller's executor only after the stored
                // task succeeds.
                return ((Task) dcAction2.task).onSuccessTask(dcAction3, new actions.Runnable(this, dcAction3, 14));
            default:
                return ((CrashlyticsCore) target).doBackgroundInitialization((SettingsProvider) argument);
        }
    }
    */

    public final ArrayList queryRows() {
        // Reads tracking events from the event context's database.
        switch (this.kind) {
            default:
                TrackingEvent trackingEvent;
                // The query object stays owned by this task and is released in finalize (kind 2).
                Cursor dcValues2 = DBUtil.query(((EventContext) this.target).database, (RoomSQLiteQuery) this.argument, false, null);
                try {
                    int eidColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "eid");
                    int bundleIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "bundleId");
                    int platformColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "platform");
                    int eventTimeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "eventTime");
                    int eventNameColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "eventName");
                    int advertisingIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "advertisingId");
                    int userIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "userId");
                    int experimentIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "experimentId");
                    int variantColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "variant");
                    int screenColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "screen");
                    int screenNameColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "screenName");
                    int actionScreenColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "actionScreen");
                    int actionTypeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "actionType");
                    int actionNameColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "actionName");
                    int activeDayColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "activeDay");
                    int adPlaceColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "adPlace");
                    int adTypeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "adType");
                    int adEventColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "adEvent");
                    int adUnitIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "adUnitId");
                    int eventParamsColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "eventParams");
                    int noteColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "note");
                    int deviceIdColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "deviceId");
                    int deviceTypeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "deviceType");
                    int deviceBrandColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "deviceBrand");
                    int deviceModelColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "deviceModel");
                    int deviceNameColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "deviceName");
                    int osVersionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "osVersion");
                    int localeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "locale");
                    int appVersionColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "appVersion");
                    int appVersionCodeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "appVersionCode");
                    int hashCodeColumnIndex = androidx.room.util.CursorUtil.getColumnIndexOrThrow(dcValues2, "hash");
                    ArrayList arrayList2 = new ArrayList(dcValues2.getCount());
                    while (dcValues2.moveToNext()) {
                        // A fresh object per row, because each one is kept in the list.
                        trackingEvent = new TrackingEvent();
                        trackingEvent.eid = dcValues2.getInt(eidColumnIndex);
                        trackingEvent.bundleId = dcValues2.isNull(bundleIdColumnIndex) ? null : dcValues2.getString(bundleIdColumnIndex);
                        trackingEvent.platform = dcValues2.isNull(platformColumnIndex) ? null : dcValues2.getString(platformColumnIndex);
                        trackingEvent.eventTime = dcValues2.getLong(eventTimeColumnIndex);
                        trackingEvent.eventName = dcValues2.isNull(eventNameColumnIndex) ? null : dcValues2.getString(eventNameColumnIndex);
                        trackingEvent.advertisingId = dcValues2.isNull(advertisingIdColumnIndex) ? null : dcValues2.getString(advertisingIdColumnIndex);
                        trackingEvent.userId = dcValues2.isNull(userIdColumnIndex) ? null : dcValues2.getString(userIdColumnIndex);
                        // experimentId, variant, activeDay and appVersionCode are plain ints, so
                        // NULL reads as 0.
                        trackingEvent.experimentId = dcValues2.getInt(experimentIdColumnIndex);
                        trackingEvent.variant = dcValues2.getInt(variantColumnIndex);
                        trackingEvent.screen = dcValues2.isNull(screenColumnIndex) ? null : dcValues2.getString(screenColumnIndex);
                        trackingEvent.screenName = dcValues2.isNull(screenNameColumnIndex) ? null : dcValues2.getString(screenNameColumnIndex);
                        trackingEvent.actionScreen = dcValues2.isNull(actionScreenColumnIndex) ? null : dcValues2.getString(actionScreenColumnIndex);
                        trackingEvent.actionType = dcValues2.isNull(actionTypeColumnIndex) ? null : dcValues2.getString(actionTypeColumnIndex);
                        trackingEvent.actionName = dcValues2.isNull(actionNameColumnIndex) ? null : dcValues2.getString(actionNameColumnIndex);
                        trackingEvent.activeDay = dcValues2.getInt(activeDayColumnIndex);
                        trackingEvent.adPlace = dcValues2.isNull(adPlaceColumnIndex) ? null : dcValues2.getString(adPlaceColumnIndex);
                        trackingEvent.adType = dcValues2.isNull(adTypeColumnIndex) ? null : dcValues2.getString(adTypeColumnIndex);
                        trackingEvent.adEvent = dcValues2.isNull(adEventColumnIndex) ? null : dcValues2.getString(adEventColumnIndex);
                        trackingEvent.adUnitId = dcValues2.isNull(adUnitIdColumnIndex) ? null : dcValues2.getString(adUnitIdColumnIndex);
                        trackingEvent.eventParams = dcValues2.isNull(eventParamsColumnIndex) ? null : dcValues2.getString(eventParamsColumnIndex);
                        trackingEvent.note = dcValues2.isNull(noteColumnIndex) ? null : dcValues2.getString(noteColumnIndex);
                        trackingEvent.deviceId = dcValues2.isNull(deviceIdColumnIndex) ? null : dcValues2.getString(deviceIdColumnIndex);
                        trackingEvent.deviceType = dcValues2.isNull(deviceTypeColumnIndex) ? null : dcValues2.getString(deviceTypeColumnIndex);
                        trackingEvent.deviceBrand = dcValues2.isNull(deviceBrandColumnIndex) ? null : dcValues2.getString(deviceBrandColumnIndex);
                        trackingEvent.deviceModel = dcValues2.isNull(deviceModelColumnIndex) ? null : dcValues2.getString(deviceModelColumnIndex);
                        trackingEvent.deviceName = dcValues2.isNull(deviceNameColumnIndex) ? null : dcValues2.getString(deviceNameColumnIndex);
                        trackingEvent.osVersion = dcValues2.isNull(osVersionColumnIndex) ? null : dcValues2.getString(osVersionColumnIndex);
                        trackingEvent.locale = dcValues2.isNull(localeColumnIndex) ? null : dcValues2.getString(localeColumnIndex);
                        trackingEvent.appVersion = dcValues2.isNull(appVersionColumnIndex) ? null : dcValues2.getString(appVersionColumnIndex);
                        trackingEvent.appVersionCode = dcValues2.getInt(appVersionCodeColumnIndex);
                        trackingEvent.hash = dcValues2.isNull(hashCodeColumnIndex) ? null : dcValues2.getString(hashCodeColumnIndex);
                        arrayList2.add(trackingEvent);
                    }
                    return arrayList2;
                } finally {
                    dcValues2.close();
                }
        }
    }

    @Override
    public final Object call() {
        // Kind 2 queries tracking events.
        switch (this.kind) {
            case 2:
                return this.queryRows();
            // Library kinds 3–5 and default (copies of Firebase Crashlytics internals, not app code): not compiled.
            /*
            // Kinds 3 and 5 return null; kind 3 runs the argument as a Runnable.
            case 3:
                switch (this.kind) {
                    case 3:
                        ((Runnable) this.argument).run();
                        break;
                    default:
                        l_2.a((l_2) this.target, (String) this.argument, Boolean.FALSE);
                        break;
                }
                return null;
            case 4:
                return this.sendCrashReports();
            // The inner switch sends kind 5 to its default branch, which passes FALSE to l_2.a
            // with the argument as a String.
            case 5:
                switch (this.kind) {
                    case 3:
                        ((Runnable) this.argument).run();
                        break;
                    default:
                        l_2.a((l_2) this.target, (String) this.argument, Boolean.FALSE);
                        break;
                }
                return null;
            // Kind 4 and any unlisted kind go to sendCrashReports, where only 4 handles cached
            // reports.
            default:
                return this.sendCrashReports();
            */
        }
        return null;
    }

    @Override
    public final void finalize() throws Throwable {
        // Query-backed kinds hand their RoomQuery back at collection; every other kind defers to
        // Object.finalize.
        switch (this.kind) {
            case 2:
                ((RoomSQLiteQuery) this.argument).release();
                return;
            default:
                super.finalize();
        }
    }
}
