/*
 * Resolvable future whose set method only passes the value on to the base class.
 */
package future;

import androidx.concurrent.futures.AbstractResolvableFuture;

public final class DelegatingFuture extends AbstractResolvableFuture {
    @Override
    public boolean set(final Object o) {
        return super.set(o);
    }

    @Override
    public boolean setException(final Throwable t) {
        throw null;
    }
}
