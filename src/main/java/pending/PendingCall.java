/*
 * Wraps one Continuation so it can be passed around as a plain object until resumed.
 */
package pending;

import kotlin.coroutines.Continuation;

/**
 * A suspended caller waiting for an ad step to finish; AdLoadCallback kind 0 resumes it.
 */
public final class PendingCall {
    public final Continuation continuation;

    public PendingCall(Continuation continuation) {
        this.continuation = continuation;
    }
}
