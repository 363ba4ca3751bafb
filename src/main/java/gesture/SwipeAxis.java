/*
 * Names the axis of a swipe, with NULL standing for no axis.
 */
package gesture;

public enum SwipeAxis {
    NULL,
    HORIZONTAL,
    VERTICAL;
    
    private SwipeAxis() {
    }
}
