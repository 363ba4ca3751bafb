/*
 * Immutable view holder that is filled wholly by its constructor. Every view reference is final,
 * and getRoot hands back the same root each time.
 */
package layouts;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** The unsaved-edits sheet: exit and save buttons, and two texts. */
public final class UnsavedEditsBinding {
    public final ConstraintLayout root;
    public final View btnExit;
    public final View btnSave;
    public final View later;
    public final View rateNow;

    /**
     * The views are stored as given, with no lookups or null checks.
     */
    public UnsavedEditsBinding(ConstraintLayout root, View btnExit, View btnSave, View later, View rateNow, int kind) {
        this.root = root;
        this.btnExit = btnExit;
        this.btnSave = btnSave;
        this.later = later;
        this.rateNow = rateNow;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
