/*
 * Wraps a load callback so the executor used for the load stops once the outcome is reported; each
 * result method calls the delegate first and shuts the executor down afterward.
 */
package app.dispatch2;

import app.common.LoadCallback;
import app.tracking.EventContext;

import java.util.concurrent.ThreadPoolExecutor;

// Forwards the load result to the wrapped callback, then shuts the executor down.
public final class ShutdownOnCompleteCallback extends LoadCallback
{
    public final LoadCallback delegate;
    /**
     * shutdown() lets already queued tasks finish but rejects any new ones.
     */
    public final ThreadPoolExecutor executor;
    
    public ShutdownOnCompleteCallback(final LoadCallback delegate, final ThreadPoolExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }
    
    @Override
    public final void onFailed(final Throwable error) {
        final ThreadPoolExecutor executor = this.executor;
        // Shutdown sits in finally, so it runs even when the delegate throws, and that exception
        // still propagates to the caller.
        try {
            this.delegate.onFailed(error);
        }
        finally {
            executor.shutdown();
        }
    }
    
    @Override
    public final void onLoaded(final EventContext eventContext) {
        final ThreadPoolExecutor executor = this.executor;
        // Same order as onFailed: the delegate runs first, and shutdown happens even if it throws.
        try {
            this.delegate.onLoaded(eventContext);
        }
        finally {
            executor.shutdown();
        }
    }
}
