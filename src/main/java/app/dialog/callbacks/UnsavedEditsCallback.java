/*
 * Receives the save and discard choices made on the unsaved-edits sheet's buttons.
 */
package app.dialog.callbacks;

public interface UnsavedEditsCallback {
    void onButtonDiscard();

    void onButtonSave();
}
