package app.dialog.callbacks;

// Event to handle call dismiss
public interface CallDismissListener {
    /**
     * Called by the exit sheet's cancel click, before the sheet dismisses itself.
     */
    void onCallDismissButton();
}
