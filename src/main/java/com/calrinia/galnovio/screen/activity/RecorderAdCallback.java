/*
 * Subclass that adds nothing to RecorderHost. It only gives the host its own type for this
 * hand-off.
 */
package com.calrinia.galnovio.screen.activity;

/** What RecorderActivity hands LoadDataCoroutine: the screen that receives the app list. */
public final class RecorderAdCallback extends RecorderHost {
    public RecorderAdCallback(RecorderActivity recorderActivity) {
        super(recorderActivity);
    }
}
