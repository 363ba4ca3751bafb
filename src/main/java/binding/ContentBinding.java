/*
 * Stores the five row views handed to its constructor and does no inflation or lookup of its own,
 * so the caller must find the views. All fields are final, and customizeView is typed View while
 * the option rows are ConstraintLayouts.
 */
package binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The option rows of the Customize screen (the right1 include): drawer position, controllers,
 * background and animation.
 */
public final class ContentBinding {
    public final ConstraintLayout animation;
    public final ConstraintLayout background;
    public final ConstraintLayout customizeControllers;
    public final View customizeView;
    public final ConstraintLayout drawerPosition;

    public ContentBinding(ConstraintLayout animation, ConstraintLayout background, ConstraintLayout customizeControllers,
                          View customizeView, ConstraintLayout drawerPosition) {
        this.animation = animation;
        this.background = background;
        this.customizeControllers = customizeControllers;
        this.customizeView = customizeView;
        this.drawerPosition = drawerPosition;
    }
}
