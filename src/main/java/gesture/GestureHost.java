package gesture;

/** What a SwipeTouchListener in mode 1 drives: a drag, its release and a tap. */
public interface GestureHost {
    /** The finger moved; distance is the vertical travel since it went down (negative is up). */
    void onDrag(float distance);

    /** The finger left after a drag of the given vertical distance. */
    void onRelease(float distance);

    void onTap();
}
