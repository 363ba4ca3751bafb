/*
 * Holds the top bar's views as they are handed in; nothing is looked up here, so the caller
 * decides which view fills each role.
 */
package topbar;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The shared top bar: an action text at the end, a back arrow, a back text and the title.
 */
public final class TopBarBinding {
    public final ConstraintLayout root;
    public final View topBarText;
    public final View backButton;
    public final View backText;
    public final View title;

    public TopBarBinding(ConstraintLayout root, View topBarText, View backButton, View backText, View title, int kind) {
        this.root = root;
        this.topBarText = topBarText;
        this.backButton = backButton;
        this.backText = backText;
        this.title = title;
    }
}
