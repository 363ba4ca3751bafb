package com.norravo.common.launcher.ads.nativead;

import app.util.Dispatchers;
import dispatch.MainDispatcherLoader;
import functions.VoidAction;
import jvm.Lambda;
import scheduling.DefaultScheduler;
import app.tasks.CoroutineScopes;

/**
 * Lazy factory for the coroutine scope of CachedNativeAdManager.
 */
public final class CacheStoreInitializer extends Lambda implements VoidAction {
    public static final CacheStoreInitializer INSTANCE = 
            new CacheStoreInitializer(0);

    public CacheStoreInitializer(int i) {
        super(i);
    }

    /**
     * Returns a new scope bound to MainDispatcherLoader.dispatcher.
     */
    @Override
    public final Object invoke() {
        DefaultScheduler scheduler = Dispatchers.DEFAULT;
        return CoroutineScopes.create(MainDispatcherLoader.dispatcher);
    }
}
