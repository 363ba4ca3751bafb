/*
 * Retrofit callback for one tracking send: any outcome without a parsed body hands the event to
 * BaseEvent.cacheEvent, so it is written locally instead of being lost.
 */
package com.quaravex.eventlog.lib.data;

import retrofit2.Response;
import retrofit2.Call;
import retrofit2.Callback;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.quaravex.eventlog.lib.models.TrackingEvent;
import com.quaravex.eventlog.lib.models.TrackingResponse;

class BaseEvent$1 implements Callback {
    Context context;
    BaseEvent baseEvent;
    TrackingEvent event;

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) {

        // Retrofit returns a null body for non-2xx responses, so an error status, or a 2xx reply
        // with no body, takes the caching branch.
        TrackingResponse trackingResponse = (TrackingResponse) response.body();
        if (trackingResponse != null) {
            Log.i("BaseEvent", "send event response" + trackingResponse);
        } else {
            Log.e("BaseEvent", "send event response" + response.code());
            BaseEvent.cacheEvent(baseEvent, context, event);
        }
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull Throwable t) {
        Log.e("BaseEvent", "send event response error: ", t);
        BaseEvent.cacheEvent(baseEvent, context, event);
    }
}
