/*
 * setPlacement defaults to a no-op; implementers keep the name only if they override it.
 */
package admodel;

/**
 * An ad slot whose events are tagged with a placement name.
 */
public interface Listener {
    default void setPlacement(String placement) {
    }
}
