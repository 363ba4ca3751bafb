/*
 * A Retrofit interface: sendEvent returns a Call that sends nothing until it is executed or
 * enqueued, and "events" resolves against the client's base URL.
 */
package api;

import com.quaravex.eventlog.lib.models.TrackingEvent;
import com.quaravex.eventlog.lib.models.TrackingResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The tracking server: one event (Gson JSON body) per request, answered with a TrackingResponse.
 */
public interface TrackingService {
    @POST("events")
    Call<TrackingResponse> sendEvent(@Body TrackingEvent event);
}
