/*
 * Lazy initializer behind CachedNativeAdManager's scope field, used through the shared INSTANCE;
 * invoke returns a new coroutine scope built on the main dispatcher.
 */
package com.norravo.common.launcher.ads.nativead;

import kotlinx.coroutines.Dispatchers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.CoroutineDispatcher;
import app.tasks.CoroutineScopes;

public final class CacheStoreInitializer extends Lambda implements Function0 {
    public static final CacheStoreInitializer INSTANCE = 
            new CacheStoreInitializer(0);

    public CacheStoreInitializer(int i) {
        super(i);
    }

    @Override
    public final Object invoke() {
        CoroutineDispatcher scheduler = Dispatchers.getDefault();
        return CoroutineScopes.create(Dispatchers.getMain());
    }
}
