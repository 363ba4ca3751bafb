/*
 * A one-method contract: holders call dismiss to close the panel.
 */
package app.callbacks;

/** The panel's callback as the sliders hold it (gesture.TileActions). */
public interface ControlResult {
    void dismiss();
}
