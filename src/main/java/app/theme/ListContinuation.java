/*
 * Resume frame for ListCollector.handleList. It stores the result, sets the top bit of resultState
 * and calls handleList again with null and itself. handleList can test that bit to tell a resumed
 * call from a fresh one.
 */
package app.theme;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

import java.util.List;

public final class ListContinuation extends ContinuationImpl {
    public ListCollector source;
    public List pending;
    public Object result;
    public int resultState;
    public final ListCollector owner;

    public ListContinuation(ListCollector wallpaperHandlerCallback, Continuation continuation2) {
        super(continuation2);
        this.owner = wallpaperHandlerCallback;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so the other bits of resultState are kept.
        this.resultState |= Integer.MIN_VALUE;
        return this.owner.handleList(null, this);
    }
}
