/*
 * Holds the views handed to its constructor, without inflating or looking anything up, and exposes
 * root through getRoot. The fields are final. ivStatus and ivVip are AppCompatImageViews while
 * ivTheme and ivUse are plain ImageViews, so the layout's view types must match these parameters.
 */
package binding;

import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of one theme row (R.layout.list_theme).
 */
public final class StarRatingColors {
    public final ConstraintLayout root;
    public final CardView cvItemWallpaper;
    public final ImageView ivTheme;
    public final AppCompatImageView ivStatus;
    public final ImageView ivUse;
    public final AppCompatImageView ivVip;

    public StarRatingColors(ConstraintLayout root, CardView cvItemWallpaper, ImageView ivTheme, AppCompatImageView ivStatus, ImageView ivUse, AppCompatImageView ivVip, int kind) {
        this.root = root;
        this.cvItemWallpaper = cvItemWallpaper;
        this.ivTheme = ivTheme;
        this.ivStatus = ivStatus;
        this.ivUse = ivUse;
        this.ivVip = ivVip;
    }

    public ConstraintLayout getRoot() {
        return this.root;
    }
}
