/*
 * Implementors decide how the panel closes; tiles call only this method.
 */
package app.gesture;

/** The panel's callback as the tiles see it: dismiss() closes the panel. */
public interface GestureOverlay {
    void dismiss();
}
