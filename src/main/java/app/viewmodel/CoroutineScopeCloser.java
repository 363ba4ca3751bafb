package app.viewmodel;

import coroutine.CoroutineContext;

import app.util.CoroutineScope;
import util.Job;
import util.StarRatingColors;

import checks.Preconditions;

/**
 * Closing cancels the Job held in the context. If the context has no Job, close does nothing.
 */
public final class CoroutineScopeCloser implements AutoCloseable, CoroutineScope {

    public final CoroutineContext coroutineContext;

    public CoroutineScopeCloser(final CoroutineContext coroutineContext) {
        // A null context is rejected at construction.
        Preconditions.checkNotNull(coroutineContext, "coroutineContext");
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final void close() {
        final Job job = (Job) this.coroutineContext.get(StarRatingColors.KEY);
        if (job != null) {
            job.cancel(null);
        }
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }
}
