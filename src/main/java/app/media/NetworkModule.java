package app.media;

import o7.J_2;
import o7.K_2;

import java.util.concurrent.TimeUnit;
import kotlin.LazyKt;

public abstract class NetworkModule {
   public static final K_2 httpClient;
   public static final kotlin.Lazy retrofitLazy;
   public static final kotlin.Lazy apiLazy;

   static {
      B7.b_2 loggingInterceptor = new B7.b_2();
      loggingInterceptor.b = 2;
      J_2 builder = new J_2();
      builder.c.add(loggingInterceptor);
      TimeUnit unit = TimeUnit.SECONDS;
      // Both builder timeouts are set to 30 seconds.
      builder.b(30L, unit);
      builder.a(30L, unit);
      builder.f = true;
      // The client is assigned before the providers are wrapped, so a provider reading httpClient
      // sees it set.
      httpClient = new K_2(builder);
      retrofitLazy = LazyKt.lazy(WallpaperHandlerCallback.retrofitProvider);
      apiLazy = LazyKt.lazy(WallpaperHandlerCallback.apiProvider);
   }
}
