/*
 * Bundles a content panel's views with a nested content binding, all assigned once in the
 * constructor.
 */
package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ContentPanelBinding {

    public final FrameLayout banCe;
    public final FrameLayout bannerMedium;

    public final android.widget.ImageView backScreen;

    public final FrameLayout previewFrame;

    public final AppCompatImageView imageBackground;



    public final binding.ContentBinding content;

    /**
     * Three FrameLayout parameters bind by position, frame to banCe, panel to bannerMedium and
     * holder to previewFrame, so reordering them still compiles. The parent is not kept.
     */
    public ContentPanelBinding(ConstraintLayout parent, FrameLayout frame, FrameLayout panel,
                               android.widget.ImageView image, FrameLayout holder,
                               AppCompatImageView badge,
                               binding.ContentBinding content) {
        this.banCe = frame;
        this.bannerMedium = panel;
        this.backScreen = image;
        this.previewFrame = holder;
        this.imageBackground = badge;
        this.content = content;
    }

}
