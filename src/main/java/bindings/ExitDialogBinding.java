/*
 * Keeps the views passed in, with no lookups. adContainer is a FrameLayout, so an ad view can be
 * added to it without a cast, while the buttons and title are plain Views. kind is stored as
 * given.
 */
package bindings;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the exit sheet (R.layout.sheet_exit_app). kind is the binding's layout code (7).
 */
public final class ExitDialogBinding {
    public final ConstraintLayout root;
    public final FrameLayout adContainer;
    public final View cancelButton;
    public final View yesButton;
    public final View titleText;
    public final int kind;

    public ExitDialogBinding(ConstraintLayout root, FrameLayout adContainer, View cancelButton, View yesButton, View titleText, int kind) {
        this.root = root;
        this.adContainer = adContainer;
        this.cancelButton = cancelButton;
        this.yesButton = yesButton;
        this.titleText = titleText;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
