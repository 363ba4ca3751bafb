/*
 * Forwards ViewPager page selections to the owner's indicator; scroll progress and scroll state
 * changes are ignored.
 */
package paging;

import androidx.viewpager.widget.ViewPager;

import com.calrinia.galnovio.screen.activity.CustomControlActivity;

/**
 * Page listener of a ViewPager; kind 1 is the control editor, whose side indicator follows the
 * page shown.
 */
public final class PagerPageChangeListener implements ViewPager.OnPageChangeListener {
    public final Object owner;
    public final int kind;

    public PagerPageChangeListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Left empty: the indicator moves only on selection, not during a drag.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            // Case 1 falls into default, so every kind casts owner to CustomControlActivity; any
            // other owner throws on the first selection.
            case 1:
            default:
                ((CustomControlActivity) owner).binding.pageIndicator.setCurrentPage(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
