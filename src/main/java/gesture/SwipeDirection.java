/*
 * Names a swipe's direction with the same three values, NULL meaning none.
 */
package gesture;

public enum SwipeDirection {
    NULL,
    HORIZONTAL,
    VERTICAL;
    
    private SwipeDirection() {
    }
}
