/*
 * Resume frame for ContentRepository.fetchWallpapersByCategory. It stores the result, sets the top
 * bit of resultState and calls back in with 0L, null and itself as the continuation.
 */
package app.theme;

import app.media.ContentRepository;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

public final class LoadContinuation extends ContinuationImpl {
    public String key;
    public Object result;
    public int resultState;
    public long timestamp;
    public final ContentRepository repository;

    public LoadContinuation(ContentRepository repository, Continuation continuation2) {
        super(continuation2);
        this.repository = repository;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.resultState |= Integer.MIN_VALUE;
        // 0L and null are passed on resumption. The call receives this frame, which carries the
        // key and timestamp fields.
        return this.repository.fetchWallpapersByCategory(0L, null, this);
    }
}
