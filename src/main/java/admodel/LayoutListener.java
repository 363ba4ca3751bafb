/*
 * destroy defaults to doing nothing, so implementers override it only when needed.
 */
package admodel;

/**
 * An ad slot that holds views or ads to release when its screen goes away.
 */
public interface LayoutListener {
    default void destroy() {
    }
}
