/*
 * Looks up transport backends by name and creates each one at most once. getBackend returns a
 * cached backend if there is one. Otherwise it asks the factory loader for a factory, builds a
 * CctBackend from the shared CreationContext's context and clocks plus the name, and caches
 * whatever the factory returns.
 */
package app.transport;

import loaders.FactoryLoader;

import android.content.Context;

import com.google.android.datatransport.cct.CctBackendFactory;

import java.util.HashMap;

public final class BackendRegistry {
    public final FactoryLoader cctFactoryLoader;
    public final HashMap backends = new HashMap();
    public final CreationContext creationContext;

    public BackendRegistry(Context context, CreationContext creationContext) {
        FactoryLoader factoryLoader = new FactoryLoader(context, 12);
        this.cctFactoryLoader = factoryLoader;
        this.creationContext = creationContext;
    }

    /**
     * Synchronized so that concurrent callers asking for the same name share one instance. A name
     * with no factory returns null and is not cached, so every later call looks it up again.
     */
    public final synchronized TransportBackend getBackend(String str) {
        if (this.backends.containsKey(str)) {
            return (TransportBackend) this.backends.get(str);
        }
        CctBackendFactory factory = this.cctFactoryLoader.getFactory(str);
        if (factory == null) {
            return null;
        }
        CreationContext creationContext = this.creationContext;
        TransportBackend create = factory.create(new CctBackend(creationContext.appContext, creationContext.wallClock, creationContext.monotonicClock, str));
        this.backends.put(str, create);
        return create;
    }
}
