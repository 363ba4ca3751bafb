package app.media;

import F7.X_2;
import F7.Y_2;

import com.google.gson.Gson;

import java.util.Objects;

import o7.K_2;

/**
 * Provider chosen by type. Type 0 creates ContentApi from the shared Retrofit. Any other value
 * builds that Retrofit with the shared client and a Gson converter.
 */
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
            return ((Y_2) NetworkModule.retrofitLazy.getValue()).b(ContentApi.class);
         default:
            X_2 builder = new X_2();
            builder.a("https://api.content.example/api/jsonGenerate/");
            K_2 client = NetworkModule.httpClient;
            // Fails with this message if the static client is still null.
            Objects.requireNonNull(client, "client == null");
            builder.b = client;
            Gson gson = new Gson();
            G7.a_2 converterFactory = new G7.a_2(gson);
            builder.d.add(converterFactory);
            return builder.b();
      }
   }
}
