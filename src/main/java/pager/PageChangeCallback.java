package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.galnovio.pageindicators.PageIndicatorDots;
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

/**
 * Page callback of a ViewPager2; kind 1 is the add-control sheet: it keeps the page in the view
 * model and marks it on the dots.
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final Object owner;
    public final int kind;

    public PageChangeCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        switch (kind) {
            case 1:
            default:
                AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) owner;
                sheet.getViewModel().currentPage = position;
                if (sheet.binding != null) {
                    ((PageIndicatorDots) sheet.binding.fourthChild).setSelection(position);
                }
        }
    }
}
