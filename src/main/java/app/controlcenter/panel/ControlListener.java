/*
 * Adapts several listener interfaces to one target that must be a ControlOverlay. Taps, clicks and
 * dismiss requests all end in the overlay's collapse. Drag and release pass their distance and
 * axis straight through.
 */
package app.controlcenter.panel;

import gesture.ControlOverlay;
import gesture.GestureHost;

/**
 * Forwards the panel's gestures and clicks to the window object (target). The mode only matters
 * when a drag is cancelled (see SwipeTouchListener): mode 0 dismisses the panel, any other mode
 * opens it fully again.
 */
public final class ControlListener implements GestureHost, app.callbacks.ProgressChangeListener, callbacks.OnProgressChangeListener {
    /**
     * Each event casts this to ControlOverlay, so any other object here throws ClassCastException
     * on the first event, not at construction.
     */
    public final Object target;
    public final int mode;

    public ControlListener(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    /** Closes the panel; an action a tile stored runs once it is gone. */
    public void onItemClick() {
        ((ControlOverlay) this.target).collapse();
    }

    public void onClick() {
        onItemClick();
    }

    public void dismiss() {
        onItemClick();
    }

    @Override
    public void onDrag(float distance, boolean horizontal) {
        ((ControlOverlay) this.target).dragPanel(distance, horizontal);
    }

    @Override
    public void onRelease(float distance, boolean horizontal) {
        ((ControlOverlay) this.target).releasePanel(distance, horizontal);
    }

    @Override
    public void onTap() {
        onItemClick();
    }
}
