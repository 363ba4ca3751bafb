/*
 * Resets a SwipeTouchListener's shared gesture fields once the delay passes. The kind decides only
 * whether the host hears about the drag first.
 */
package app.receiver;

import gesture.GestureHost;
import gesture.SwipeDirection;
import gesture.SwipeTouchListener;

/**
 * Runs 100 ms after the finger leaves a SwipeTouchListener (unless it comes down again first).
 * Kind 14 (edge handle) makes the handle ready for the next swipe; kind 15 (panel) hands a
 * finished drag to the host and makes the panel ready for the next one.
 */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        SwipeTouchListener swipe = (SwipeTouchListener) this.target;
        // The host is called before the reset, so it still reads this drag's distance and whether
        // it was horizontal. Kind 14 only resets.
        if (this.kind == 15 && swipe.dragging) {
            ((GestureHost) swipe.listener).onRelease(swipe.accumulated, swipe.state == SwipeDirection.HORIZONTAL);
        }
        swipe.moved = false;
        swipe.dragging = false;
        swipe.accumulated = 0.0f;
        swipe.state = SwipeDirection.NULL;
    }
}
