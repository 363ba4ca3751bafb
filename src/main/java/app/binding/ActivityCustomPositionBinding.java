package app.binding;

import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;

public final class ActivityCustomPositionBinding {

    public final FrameLayout frame;

    public final android.widget.ImageView icon;

    public final CustomScrollView scroll;

    /**
     * The root layout is accepted but not stored. Only the three child views are kept, without
     * null checks.
     */
    public ActivityCustomPositionBinding(ConstraintLayout parent, FrameLayout frame,
                                         android.widget.ImageView icon, CustomScrollView scroll) {

        this.frame = frame;
        this.icon = icon;
        this.scroll = scroll;
    }

}
