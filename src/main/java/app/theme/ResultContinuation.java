/*
 * Resume frame for ContentRepository.fetchDataList. It records the resumed result, sets the top
 * bit of resultState and calls fetchDataList again with itself, so the call continues from its
 * saved state.
 */
package app.theme;

import app.media.ContentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int resultState;
    public final ContentRepository repository;

    public ResultContinuation(ContentRepository repository, Continuation continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        return this.repository.fetchDataList(this);
    }
}
