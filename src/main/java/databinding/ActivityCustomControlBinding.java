/*
 * Holds the custom control screen's views: a background image, an ad container, a vertical pager
 * with its page indicator, and a nested top bar binding.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.controlcenter.custom.VerticalPageIndicator;
import com.calrinia.galnovio.controlcenter.custom.VerticalViewPager;

public final class ActivityCustomControlBinding {

    public final AppCompatImageView backgroundCustomController;
    public final FrameLayout adContainer;


    public final VerticalPageIndicator pageIndicator;
    public final VerticalViewPager pager;

    public final topbar.TopBarBinding topBar;

    /**
     * arrow fills backgroundCustomController and overlay fills topBar; the other parameters match
     * their fields by name. The parent layout is passed but not kept, so the root cannot be read
     * from this object.
     */
    public ActivityCustomControlBinding(ConstraintLayout parent,
                                        AppCompatImageView arrow,
                                        FrameLayout frame,
                                        VerticalPageIndicator indicator, VerticalViewPager pager,
                                        topbar.TopBarBinding overlay) {

        this.backgroundCustomController = arrow;
        this.adContainer = frame;

        this.pageIndicator = indicator;
        this.pager = pager;

        this.topBar = overlay;
    }

}
