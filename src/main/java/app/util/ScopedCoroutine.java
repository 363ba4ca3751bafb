/*
 * Wraps a continuation so that the thread-context elements of its coroutine context are switched
 * in around each resume. The constructor and saveThreadLocal record the context and the value from
 * updateThreadContext in a per-thread slot. afterResume first restores and clears that slot, then
 * installs the continuation's own context, resumes it, and restores the previous values.
 * tryRemoveThreadLocal lets an instance returned by findUndispatchedCompletion tell afterResume
 * whether that final restore should be skipped.
 */
package app.util;

import coroutine.Continuation;
import coroutine.ContinuationInterceptor;
import coroutine.CoroutineContext;
import internal.BaseScopedCoroutine;
import internal.ThreadContext;
import runtime.Pair;
import runtime.RuntimeSupport;
import util.Preconditions;

public final class ScopedCoroutine extends BaseScopedCoroutine {

    public final ThreadLocal threadLocal = new ThreadLocal();

    public ScopedCoroutine(Continuation continuation, CoroutineContext context) {
        // The marker is added only when absent, so a context that already carries it is passed on
        // unchanged.
        super(continuation, context.get(UndispatchedMarker.INSTANCE) == null ? context.plus(UndispatchedMarker.INSTANCE) : context);
        if (!(continuation.getContext().get(ContinuationInterceptor.KEY) instanceof NoAdsModelType)) {
            Object value = ThreadContext.updateThreadContext(context, null);
            ThreadContext.restoreThreadContext(context, value);
            saveThreadLocal(context, value);
        }
    }

    /**
     * Clears the thread state saved by {@link #saveThreadLocal}.
     *
     * @return {@code false} if a state had been saved and was already cleared, so the caller
     *         must not restore the context again
     */
    public final boolean tryRemoveThreadLocal() {
        // True only when some thread saved state but this thread's slot is empty; in that case the
        // method returns false.
        boolean restore = threadLocalIsSet && threadLocal.get() == null;

        threadLocal.remove();

        return !restore;
    }

    public final void saveThreadLocal(CoroutineContext context, Object o) {
        threadLocalIsSet = true;
        threadLocal.set(new Pair(context, o));
    }

    private volatile boolean threadLocalIsSet;

    @Override
    public final void afterResume(Object result) {
        if (threadLocalIsSet) {
            final Pair threadState = (Pair) this.threadLocal.get();
            if (threadState != null)
                ThreadContext.restoreThreadContext((CoroutineContext) threadState.first, threadState.second);

            this.threadLocal.remove();
        }

        final Object state = Preconditions.toState(result);
        Continuation uCont = continuation;
        CoroutineContext context = uCont.getContext();
        Object oldValue = ThreadContext.updateThreadContext(context, null);
        // NO_THREAD_ELEMENTS means the update changed nothing, so there is no completion to look
        // up.
        ScopedCoroutine undispatchedCompletion = oldValue != ThreadContext.NO_THREAD_ELEMENTS
                ? RuntimeSupport.findUndispatchedCompletion(uCont, context, oldValue)
                : null;
        try {
            continuation.resumeWith(state);
        } finally {
            // Skips the restore only when a found completion reports that its slot was already
            // cleared.
            if (undispatchedCompletion == null || undispatchedCompletion.tryRemoveThreadLocal()) {
                ThreadContext.restoreThreadContext(context, oldValue);
            }
        }
    }
}
