package app.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.controlcenter.custom.VerticalPageIndicator;
import com.calrinia.galnovio.controlcenter.custom.VerticalViewPager;

public final class ActivityCustomControlBinding {

    public final AppCompatImageView arrow;
    public final FrameLayout frame;


    public final VerticalPageIndicator indicator;
    public final VerticalViewPager pager;

    /**
     * This is a nested binding object, not a single view.
     */
    public final animation.OverlayBinding overlay;

    /**
     * The root layout is not retained. Arguments are stored without null checks, so a missing view
     * surfaces only at first use of its field.
     */
    public ActivityCustomControlBinding(ConstraintLayout parent,
                                        AppCompatImageView arrow,
                                        FrameLayout frame,
                                        VerticalPageIndicator indicator, VerticalViewPager pager,
                                        animation.OverlayBinding overlay) {

        this.arrow = arrow;
        this.frame = frame;

        this.indicator = indicator;
        this.pager = pager;

        this.overlay = overlay;
    }

}
