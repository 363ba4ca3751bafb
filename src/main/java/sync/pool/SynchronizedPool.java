/*
 * Makes ObjectPool usable from several threads by running acquire and release under one shared
 * lock, so the two never interleave on the pool's state.
 */
package sync.pool;

import pool.ObjectPool;

public final class SynchronizedPool extends ObjectPool {
    public final Object lock;

    public SynchronizedPool(int capacity) {
        
        super(capacity, 1);
        // A dedicated lock object, used by both overrides.
        this.lock = new Object();
    }

    @Override
    public boolean release(Object instance) {
        synchronized (this.lock) {
            return super.release(instance);
        }
    }

    @Override
    public Object acquire() {
        synchronized (this.lock) {
            return super.acquire();
        }
    }

}
