/*
 * Running it completes the stored Callback when there is one; onLoadFinished takes the same step
 * under another name.
 */
package actions;

import callback.Callback;

/**
 * Runnable handed to a layout controller's post; kind 4 completes the callback of an enqueued
 * load once the controller runs it.
 */
public final class Runnable implements java.lang.Runnable {
    public final Object owner;
    public final Object callback;
    public final int kind;

    public Runnable(Object owner, Object callback, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        // A null callback makes run do nothing, so the object can be posted or run without one.
        if (callback != null) {
            ((Callback) callback).onComplete();
        }
    }

    /**
     * The fetch coroutine's name for run: the fetch has finished.
     */
    public void onLoadFinished() {
        run();
    }
}
