/*
 * Groups an overlay item's frame, two images and a nested overlay binding into final fields.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class OverlayItemBinding {


    public final FrameLayout frame;


    public final AppCompatImageView arrow;


    public final animation.OverlayBinding overlay;


    public final AppCompatImageView badge;


    /**
     * arrow and badge are both AppCompatImageView and bind by position; the parent layout is not
     * stored.
     */
    public OverlayItemBinding(ConstraintLayout parent, FrameLayout frame, AppCompatImageView arrow,
                              animation.OverlayBinding overlay, AppCompatImageView badge) {


        this.frame = frame;


        this.arrow = arrow;


        this.overlay = overlay;


        this.badge = badge;


    }


}
