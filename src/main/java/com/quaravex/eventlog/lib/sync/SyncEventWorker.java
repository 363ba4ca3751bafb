/*
 * Uploads locally stored tracking events from a WorkManager job and removes the ones the server
 * accepted. doWork copies the pending list from the event logger, lazily builds the shared
 * Retrofit service, posts each event synchronously, and then deletes the accepted ones in a single
 * Room transaction. Events that fail or get no body stay stored.
 */
package com.quaravex.eventlog.lib.sync;

import retrofit2.Retrofit;

import retrofit2.converter.gson.GsonConverterFactory;

import app.tracking.EventLogger;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import api.TrackingApiClient;
import api.TrackingService;

import com.quaravex.eventlog.lib.models.TrackingEvent;
import com.quaravex.eventlog.lib.models.TrackingResponse;
import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;

import androidx.room.RoomDatabase;

public class SyncEventWorker extends Worker {
    public final EventLogger database;
    
    public SyncEventWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        database = EventLogger.getInstance(context);
    }
    
    @Override
    public final ListenableWorker.Result doWork() {
        EventLogger dataSource = database;
        Object value = dataSource.eventDao.getValue();
        // A null value leads to the else branch below, the same as an empty list does.
        List events = value == null ? null : new ArrayList((List) value);
        if (events != null && !events.isEmpty()) {
            Log.i("EventDataSource", "start syncTrackingEvents --- " + events.size());
            if (TrackingApiClient.service == null) {
                synchronized (TrackingApiClient.class) {
                    // Checked again under the lock so that a thread which waited on it does not
                    // build a second service.
                    if (TrackingApiClient.service == null) {
                        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
                        OkHttpClient client = clientBuilder.build();
                        Retrofit.Builder restBuilder = new Retrofit.Builder();
                        restBuilder.baseUrl(TrackingApiClient.baseUrl(getApplicationContext()));
                        restBuilder.client(client);
                        Gson gson = new Gson();
                        GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
                        restBuilder.addConverterFactory(converterFactory);
                        TrackingApiClient.service = (TrackingService) restBuilder.build().create(TrackingService.class);
                    }
                }
            }
            TrackingService service = TrackingApiClient.service;
            ArrayList syncedEvents = new ArrayList<>();
            // Send the events one by one, keeping those the server answered with a body
            do {
                if (events.size() > 0) {
                    try {
                        TrackingEvent event = (TrackingEvent) events.get(0);
                        // Retrofit's body() is null for a non-successful HTTP status, so such
                        // events are not counted as synced and stay stored.
                        if ((TrackingResponse) service.sendEvent(event).execute().body() != null) {
                            syncedEvents.add(event);
                        }
                    } catch (IOException ignored) {}
                    // This removes from a copy, so the data source's own list is left as it is.
                    events.remove(0);
                }
            } while (!events.isEmpty());
            // For example, with three events where the second throws IOException, only the first
            // and third reach deleteEvents.
            Runnable syncedEventsUpdate = () -> dataSource.deleteEvents(syncedEvents);
            RoomDatabase transactionDatabase = dataSource.database;
            transactionDatabase.beginTransaction();
            try {
                syncedEventsUpdate.run();
                transactionDatabase.setTransactionSuccessful();
            } finally {
                transactionDatabase.endTransaction();
            }
        } else {
            Log.i("EventDataSource", "no data tracking local");
        }
        // Success is returned even when some or all sends failed; unsent events are just left in
        // the store.
        return new ListenableWorker.Result.Success(Data.EMPTY);
    }
}
