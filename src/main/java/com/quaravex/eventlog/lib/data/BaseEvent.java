/*
 * Base for analytics events: subclasses fill a Bundle, and push adds the active day, run count and
 * a first-event flag, logs the event to Firebase Analytics and posts a TrackingEvent to the
 * tracking server. eventName must be set first, by EventFactory or a subclass, or push only logs
 * an error. Retrofit sends asynchronously, and failures come back through BaseEvent$1 into
 * cacheEvent, which queues a local write. Seen first-event keys live in AppRunCounter and are
 * saved to the analytic-pref preferences.
 */
package com.quaravex.eventlog.lib.data;

import app.analytics.AppRunCounter;
import app.tracking.EventLogger;
import app.tracking.EventWriteTask;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.quaravex.eventlog.lib.models.TrackingEvent;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import api.TrackingApiClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;

public class BaseEvent {
    private static final String TAG = "BaseEvent";
    private static final String IS_FIRST_EVENT_PARAM = "is_first_event";
    private static final String ACTIVE_DAY_PARAM = "active_day";
    private static final String APP_RUN_COUNT_PARAM = "app_run_count";
    /**
     * Parameters for both Firebase and the tracking payload; subclasses write into it under fixed
     * keys.
     */
    protected Bundle bundle;
    protected String eventName;

    public BaseEvent() {
        bundle = new Bundle();
        eventName = "";
    }

    /**
     * An empty key means no first-event tracking; a subclass that returns a non-empty key gets
     * is_first_event added by push.
     */
    @NonNull
    public String getFirstEventKey() {
        return "";
    }

    public void push(@NonNull Context context) {
        if (TextUtils.isEmpty(eventName)) {
            Log.e(TAG, "EventName cannot be empty");
            return;
        }
        // Events are sent only when the counter's enabled flag is false; when it is true they are
        // just written to the debug log.
        if (!AppRunCounter.getInstance().enabled) {
            try {
                long firstOpenTime = AppRunCounter.getFirstInstallTime(context);
                long timeDiff = System.currentTimeMillis() - firstOpenTime;
                // Whole days since first install, truncated: 3 days 5 hours gives 3. The divisor,
                // 86,400,000, fits in an int.
                int activeDay = (int) (timeDiff / (1000 * 60 * 60 * 24)); // convert millisecond to day
                bundle.putString(ACTIVE_DAY_PARAM, String.valueOf(activeDay));
                bundle.putString(APP_RUN_COUNT_PARAM, String.valueOf(AppRunCounter.getInstance().appRunCount));
                String eventKey = getFirstEventKey();
                if (!TextUtils.isEmpty(eventKey)) {
                    // Read before sending and recorded afterwards, so the first push of a key
                    // reports true and later pushes report false.
                    boolean isFirstEvent = !AppRunCounter.getInstance().firstEvents.contains(eventKey);
                    bundle.putBoolean(IS_FIRST_EVENT_PARAM, isFirstEvent);
                }
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent(eventName, bundle);
                sendEvent(context, toTrackingEvent(context, activeDay));
                if (!TextUtils.isEmpty(eventKey)) {
                    // Recorded only if logEvent and sendEvent returned without throwing; the whole
                    // set is written back under first_events.
                    HashSet<String> firstEventsSet = AppRunCounter.getInstance().firstEvents;
                    if (!firstEventsSet.contains(eventKey)) {
                        firstEventsSet.add(eventKey);
                        SharedPreferences preferences = context.getSharedPreferences("analytic-pref", 0);
                        preferences.edit().putStringSet("first_events", firstEventsSet).apply();
                    }
                }
            } catch (Exception e) {
                Log.e(TAG, "push: error", e);
            }
        } else {
            Log.d(TAG, "push: " + eventName + " " + bundle.toString());
        }

        // Runs on both branches and after a caught exception, but not for an empty eventName.
        AppRunCounter.getInstance().flushPending();
    }

    /**
     * The event as the tracking server takes it: its name, its parameters as JSON, and the app and
     * device it comes from.
     */
    @NonNull
    public TrackingEvent toTrackingEvent(@NonNull Context context, int activeDay) {
        TrackingEvent event = new TrackingEvent();
        event.eventName = eventName;
        HashMap<String, Object> params = new HashMap<>();
        for (String key : bundle.keySet()) {
            params.put(key, bundle.get(key));
        }
        event.eventParams = new Gson().toJson(params);
        // Keys a subclass never set come back null, so an AdsEvent leaves the action fields null
        // and vice versa.
        event.actionScreen = bundle.getString("action_screen");
        event.actionName = bundle.getString("action_name");
        event.actionType = bundle.getString("action_type");
        event.adPlace = bundle.getString("ad_place");
        event.adUnitId = bundle.getString("ad_unit_id");
        event.adType = bundle.getString("ad_type");
        event.adEvent = bundle.getString("ad_event");
        event.activeDay = activeDay;
        event.eventTime = System.currentTimeMillis();
        event.bundleId = context.getPackageName();
        event.locale = Locale.getDefault().toString();
        event.osVersion = Build.VERSION.RELEASE;
        event.deviceBrand = Build.BRAND;
        event.deviceModel = Build.MODEL;
        // If package info can't be read, the event is still returned, with appVersion null and
        // appVersionCode 0.
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            event.appVersion = info.versionName;
            event.appVersionCode = info.versionCode;
        } catch (Exception e) {
            Log.e(TAG, "toTrackingEvent: no package info", e);
        }
        return event;
    }

    /**
     * Sends the event to the tracking server; when the send fails, BaseEvent$1 caches it for
     * SyncEventWorker.
     */
    public void sendEvent(@NonNull Context context, @NonNull TrackingEvent event) {
        BaseEvent$1 callback = new BaseEvent$1();
        // The application context is stored, so the pending call does not keep an activity that
        // was passed in alive.
        callback.context = context.getApplicationContext();
        callback.baseEvent = this;
        callback.event = event;
        TrackingApiClient.getService(context).sendEvent(event).enqueue(callback);
    }

    public static void cacheEvent(@NonNull BaseEvent baseEvent, @NonNull Context context, @NonNull TrackingEvent event) {
        EventLogger worker = EventLogger.getInstance(context);
        // The write is handed to the logger's executor rather than done in this call.
        worker.executor.execute(new EventWriteTask(worker, event, 0));
        Log.d(TAG, "cache Event to local -- " + event.eventName);
    }

}
