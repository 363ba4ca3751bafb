/*
 * Holds one intro page's views as passed to the constructor and does no inflation or lookup.
 * titleView and descriptionView are TextViews, so text can be set on them directly, and
 * swipeLayout is a LinearLayout. getRoot returns the page's top view, and kind is stored
 * unchanged.
 */
package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of one intro page (item_start_page_intro).
 */
public final class ItemIntroBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final AppCompatImageView imageView;
    public final LinearLayout swipeLayout;
    public final TextView descriptionView;
    public final int kind;

    public ItemIntroBinding(ConstraintLayout root, TextView titleView, AppCompatImageView imageView, LinearLayout swipeLayout, TextView descriptionView, int kind) {
        this.root = root;
        this.titleView = titleView;
        this.imageView = imageView;
        this.swipeLayout = swipeLayout;
        this.descriptionView = descriptionView;
        this.kind = kind;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
