/*
 * Two-variant Function0 that NetworkModule uses as lazy initializers. Type 0 builds the ContentApi
 * from the shared Retrofit instance, and any other type builds that Retrofit instance. The
 * Retrofit base URL comes from the app's preferences, with a built-in default, and JSON bodies are
 * converted with Gson.
 */
package app.media;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import com.google.gson.Gson;
import com.calrinia.galnovio.ControlApplication;
import com.calrinia.galnovio.util.PrefsUtils;

import java.util.Objects;

import okhttp3.OkHttpClient;

public final class WallpaperHandlerCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final WallpaperHandlerCallback apiProvider = new WallpaperHandlerCallback(0);
   public static final WallpaperHandlerCallback retrofitProvider = new WallpaperHandlerCallback(1);
   public final int type;

   public WallpaperHandlerCallback(int type) {
      super(0);
      this.type = type;
   }

   @Override
   public final Object invoke() {
      switch (this.type) {
         case 0:
            // Reading retrofitLazy here means the first access to the API also builds Retrofit
            // through the type 1 provider.
            return ((Retrofit) NetworkModule.retrofitLazy.getValue()).create(ContentApi.class);
         default:
            Retrofit.Builder builder = new Retrofit.Builder();
            // The preference is read only once, when the lazy Retrofit is first built, so later
            // changes to it do not affect that instance. Retrofit rejects a base URL whose path
            // does not end in a slash.
            builder.baseUrl(PrefsUtils.getPrefs(ControlApplication.instance).getString("content_api_url", "https://api.content.example/api/jsonGenerate/"));
            OkHttpClient client = NetworkModule.httpClient;
            Objects.requireNonNull(client, "client == null");
            builder.client(client);
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            builder.addConverterFactory(converterFactory);
            return builder.build();
      }
   }
}
