/*
 * Stores the given views and kind unchanged, with no lookups, and the constructor does not check
 * kind. Every view except root is typed View, so a caller must cast, for example ratingBar to its
 * widget class, before making type-specific calls.
 */
package bindings;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of the rate sheet (R.layout.sheet_rate). kind is the binding's layout code (5).
 */
public final class ConfigPanelBinding {
    public final ConstraintLayout root;
    public final View later;
    public final View icon;
    public final View message;
    public final View rateNow;
    public final View title;
    public final View ratingBar;
    public final int kind;

    public ConfigPanelBinding(ConstraintLayout root, View later, View icon, View message, View rateNow, View title, View ratingBar, int kind) {
        this.root = root;
        this.later = later;
        this.icon = icon;
        this.message = message;
        this.rateNow = rateNow;
        this.title = title;
        this.ratingBar = ratingBar;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
