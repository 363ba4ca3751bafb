/*
 * The panel runs onAction when the user touches the target.
 */
package app.control;

/** An action run when the user touches a target on the panel. */
public interface GestureAction {
    void onAction();
}
