package com.quaravex.eventlog.lib.data;

import F7.W_2;
import F7.h_2;
import F7.k_2;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.quaravex.eventlog.lib.models.TrackingEvent;
import com.quaravex.eventlog.lib.models.TrackingResponse;

/**
 * Send callback: a missing parsed body or a failure caches the event locally for a later retry.
 */
class BaseEvent$1 implements k_2 {
    Context context;
    BaseEvent baseEvent;
    TrackingEvent event;

    @Override
    public final void b(@NonNull h_2 call, @NonNull W_2 response) {

        TrackingResponse trackingResponse = (TrackingResponse) response.b;
        // A null body counts as failure even if the call itself returned.
        if (trackingResponse != null) {
            Log.i("BaseEvent", "send event response" + trackingResponse);
        } else {
            Log.e("BaseEvent", "send event response" + response.a.d);
            BaseEvent.cacheEvent(baseEvent, context, event);
        }
    }

    @Override
    public final void a(@NonNull h_2 call, @NonNull Throwable t) {
        Log.e("BaseEvent", "send event response error: ", t);
        BaseEvent.cacheEvent(baseEvent, context, event);
    }
}
