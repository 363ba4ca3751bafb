package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentPanelBinding {

    public final FrameLayout frame;
    public final FrameLayout panel;

    public final android.widget.ImageView image;

    public final FrameLayout holder;

    public final AppCompatImageView badge;



    public final WallpaperHandlerCallback content;

    /**
     * The root layout is dropped and the other six arguments are stored as given. frame, panel and
     * holder share a type, so argument order alone decides which field gets which view.
     */
    public ContentPanelBinding(ConstraintLayout parent, FrameLayout frame, FrameLayout panel,
                               android.widget.ImageView image, FrameLayout holder,
                               AppCompatImageView badge,
                               WallpaperHandlerCallback content) {
        this.frame = frame;
        this.panel = panel;
        this.image = image;
        this.holder = holder;
        this.badge = badge;
        this.content = content;
    }

}
