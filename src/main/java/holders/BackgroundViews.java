/*
 * Plain holder for the option block's views, with public mutable fields and no constructor.
 * Nothing here assigns the fields, so each stays null until it is set from outside. The image and
 * transparent options each have their own card, text, check and container fields.
 */
package holders;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the background screen's option block (its backgroundLayout include): the image and
 * transparent options with their checks, the preview and "select background".
 */
public final class BackgroundViews {
    public ConstraintLayout root;
    public CardView cardImage;
    public CardView cardTransparent;
    public View divider;
    public AppCompatImageView imageBackground;
    /**
     * imageCheck and transparentCheck are separate fields, so each option's check mark can be
     * shown or hidden on its own.
     */
    public AppCompatImageView imageCheck;
    public AppCompatTextView selectBackground;
    public AppCompatTextView textImage;
    public AppCompatTextView textTransparent;
    public AppCompatImageView transparentCheck;
    public ConstraintLayout viewImage;
    public ConstraintLayout viewTransparent;
}
