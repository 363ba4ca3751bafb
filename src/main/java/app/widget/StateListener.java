/*
 * A callback that receives the new enabled state when it changes.
 */
package app.widget;

public interface StateListener {
    void onStateChanged(boolean enabled);
}
