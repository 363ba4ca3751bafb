/*
 * Vertical column of image dots marking the current page of a pager. The dots are rebuilt whenever
 * the image list or the page count changes, and only when both agree, so callers may set them in
 * either order; setCurrentPage then enlarges and brightens one dot, and each dot reports clicks
 * through a ViewClickListener carrying its index. hideAnimated fades and shrinks the whole column.
 */
package com.calrinia.galnovio.controlcenter.custom;

import listeners.PageChangeListener;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.List;

import app.adapter.ViewClickListener;

import app.widget.EmptyClickListener;
import app.widget.HidePageIndicatorTask;

public class VerticalPageIndicator extends LinearLayout  {
    public static final int DEFAULT_PAGE;
    public int currentPage;
    public int pageCount;
    public float speed;
    public PageChangeListener listener;
    public boolean isHidden;
    public List<Integer> indicatorImages;
    public boolean isVisible;

    static {
        DEFAULT_PAGE = 0;
    }

    public VerticalPageIndicator(Context context) {
        super(context);
    }

    public VerticalPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setOnClickListener(new EmptyClickListener(0));
    }

    public void setIndicatorImages(List<Integer> imageResIds) {
        this.indicatorImages = imageResIds;
        rebuildIndicators();
    }

    public void  setOnPageIndicatorListener(PageChangeListener pageIndicatorListener) {
        this.listener = pageIndicatorListener;
    }

    public void setSpeed(float f) {
        this.speed = f;
    }

    public void setPageCount(int i) {
        this.pageCount = i;
        rebuildIndicators();
    }

    /**
     * Requires rebuildIndicators to have added pageCount children; the selected dot gets full
     * alpha and 1.5x scale, the rest half alpha and normal scale.
     */
    public void setCurrentPage(int i) {
        this.currentPage = i;
        for (int i2 = 0; i2 < this.pageCount; i2++) {
            ImageView childAt = (ImageView) getChildAt(i2);
            if (i2 == this.currentPage) {
                childAt.setAlpha(1.0f);
                childAt.setScaleX(1.5f);
                childAt.setScaleY(1.5f);

            } else {
                childAt.setAlpha(0.5f);
                childAt.setScaleX(1.0f);
                childAt.setScaleY(1.0f);
            }
        }
    }


    public final void rebuildIndicators() {
        removeAllViews();
        // Views are removed first, so a mismatch, for example three images against a count of
        // four, leaves the indicator empty until the two agree.
        if (!(indicatorImages != null && indicatorImages.size() == pageCount)) {
            return;
        }

        for (int i = 0; i < this.pageCount; i++) {
            int width = CoroutineScopes.getScreenWidth(getContext());
            ImageView imageView = new ImageView(getContext());
            imageView.setImageResource(indicatorImages.get(i));
            // Padding scales with screen width: on a 1080 px screen, 1080/40 = 27 px at the sides
            // and 1080/25 = 43 px (integer division) above and below.
            imageView.setPadding(width / 40, width / 25, width / 40, width / 25);
            imageView.setAlpha(0.5f);
            imageView.setScaleX(1.0f);
            imageView.setScaleY(1.0f);
            addView(imageView);
            imageView.setOnClickListener(new ViewClickListener(i, 1, this));
        }
        // The first dot starts highlighted the same way setCurrentPage highlights a selection.
        if (this.pageCount > 0) {
            ImageView childAt = (ImageView) getChildAt(0);
            childAt.setAlpha(1.0f);
            childAt.setScaleX(1.5f);
            childAt.setScaleY(1.5f);
        }
    }

    public final void hideAnimated() {
        // Flags change before the 250 ms fade to zero alpha and 0.8 scale, so state checks see the
        // indicator as hidden while it is still animating out.
        isVisible = false;
        isHidden = true;
        this.animate().alpha(0f).scaleX(0.8f).scaleY(0.8f).setDuration(250).withEndAction(new HidePageIndicatorTask(this,0)).start();
    }
}
