/*
 * Holds the shared OkHttp client, the lazily built Retrofit instance and the ContentApi, all set
 * once in the static initializer. The client logs request and response lines at BASIC level,
 * allows 30 seconds each for connect and read, and retries on connection failure.
 */
package app.media;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import java.util.concurrent.TimeUnit;
import kotlin.LazyKt;

public abstract class NetworkModule {
   public static final OkHttpClient httpClient;
   public static final kotlin.Lazy retrofitLazy;
   public static final kotlin.Lazy apiLazy;

   static {
      HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
      loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
      OkHttpClient.Builder builder = new OkHttpClient.Builder();
      builder.addInterceptor(loggingInterceptor);
      TimeUnit unit = TimeUnit.SECONDS;
      builder.readTimeout(30L, unit);
      builder.connectTimeout(30L, unit);
      builder.retryOnConnectionFailure(true);
      httpClient = builder.build();
      // httpClient is assigned before the lazies because the Retrofit provider reads it, and the
      // lazies wait until first use to build anything.
      retrofitLazy = LazyKt.lazy(WallpaperHandlerCallback.retrofitProvider);
      apiLazy = LazyKt.lazy(WallpaperHandlerCallback.apiProvider);
   }
}
