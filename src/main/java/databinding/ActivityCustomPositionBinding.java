/*
 * Keeps three views of the custom position screen: an ad container, a back image and a scroll
 * view.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;

public final class ActivityCustomPositionBinding {

    public final FrameLayout adContainer;

    public final android.widget.ImageView backScreen;

    public final CustomScrollView scrollView;

    /**
     * icon becomes backScreen and scroll becomes scrollView; the parent is not stored.
     */
    public ActivityCustomPositionBinding(ConstraintLayout parent, FrameLayout frame,
                                         android.widget.ImageView icon, CustomScrollView scroll) {

        this.adContainer = frame;
        this.backScreen = icon;
        this.scrollView = scroll;
    }

}
