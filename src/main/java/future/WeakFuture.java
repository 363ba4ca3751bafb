/*
 * Future that forwards listener registration, get, isDone and toString to an inner future, and
 * holds its completer through a weak reference. Cancelling through it cancels the inner future
 * first. Only when that cancel succeeds and the completer is still reachable does it clear the
 * completer's tag and future. It then completes the completer's cancellation future with null.
 */
package future;

import java.lang.ref.WeakReference;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class WeakFuture implements H4.b_2 {
    public final WeakReference owner;
    /**
     * The inner future receives this wrapper as its constructor argument.
     */
    public final InnerFuture delegate = new InnerFuture(this);

    public WeakFuture(final FutureCompleter completer) {
        owner = new WeakReference<>(completer);
    }

    @Override
    public void addListener(final Runnable runnable, final Executor executor) {
        delegate.addListener(runnable, executor);
    }

    @Override
    public boolean cancel(final boolean z) {
        // The completer is read before cancelling; if it has been collected, cleanup is skipped
        // and only the inner future is cancelled.
        final FutureCompleter completer = (FutureCompleter) owner.get();
        final boolean cancel = delegate.cancel(z);
        // The cleanup runs only when the inner cancel actually took effect, so a second cancel or
        // a cancel of a finished future leaves the completer untouched.
        if (cancel && completer != null) {
            completer.tag = null;
            completer.future = null;
            completer.cancellationFuture.set(null);
        }
        return cancel;
    }

    @Override
    public Object get() throws InterruptedException {
        return delegate.get();
    }

    @Override
    public boolean isCancelled() {
        // Cancellation is judged by the type of the inner future's stored value.
        return delegate.value instanceof Cancellation;
    }

    @Override
    public boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    @Override
    public Object get(final long n, final TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return delegate.get(n, timeUnit);
    }
}
