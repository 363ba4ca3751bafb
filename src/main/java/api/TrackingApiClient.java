/*
 * Builds the TrackingService lazily with double-checked locking on the class. The first caller's
 * context therefore fixes the base URL for the rest of the process.
 */
package api;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one TrackingService of the process (SyncEventWorker builds it the same way in place).
 * The server's base URL is the setting tracking_api_url in analytic-pref.
 */
public final class TrackingApiClient {
    /**
     * volatile lets threads outside the lock see the fully built service once it has been
     * assigned.
     */
    public static volatile TrackingService service;

    private TrackingApiClient() {
    }

    public static String baseUrl(Context context) {
        // Mode 0 is MODE_PRIVATE; the built-in default applies when the setting is absent.
        return context.getSharedPreferences("analytic-pref", 0).getString("tracking_api_url", "https://tracking.events.example/");
    }

    public static TrackingService getService(Context context) {
        // The outer check skips the lock after the first build. The inner one stops a second
        // waiting thread from building another client.
        if (service == null) {
            synchronized (TrackingApiClient.class) {
                if (service == null) {
                    OkHttpClient client = new OkHttpClient.Builder().build();
                    service = new Retrofit.Builder().baseUrl(baseUrl(context)).client(client)
                            .addConverterFactory(GsonConverterFactory.create(new Gson()))
                            .build().create(TrackingService.class);
                }
            }
        }
        return service;
    }
}
