/*
 * Callbacks a mode-1 swipe listener makes while the finger moves, when it lifts, and for a tap.
 */
package gesture;

/** What a SwipeTouchListener in mode 1 drives: a drag, its release and a tap. */
public interface GestureHost {
    /**
     * The finger moved; distance is the travel since it went down along the drag's axis
     * (negative is up or left).
     */
    void onDrag(float distance, boolean horizontal);

    /** The finger left after a drag of the given distance. */
    void onRelease(float distance, boolean horizontal);

    /**
     * Only called when no drag happened in the gesture.
     */
    void onTap();
}
