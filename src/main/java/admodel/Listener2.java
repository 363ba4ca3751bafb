/*
 * Completion comes through the Callback; NativeAdBatchLoader counts these completions to know when
 * every slot is done.
 */
package admodel;

import callback.Callback;

/**
 * An ad slot that can load ahead of use; the callback completes once the load has finished,
 * whatever its result.
 */
public interface Listener2 {
    void loadAd(Callback callback);
}
