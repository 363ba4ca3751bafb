/*
 * Routes ViewPager2 page selections to one of two owners chosen by kind, casting owner to the type
 * that kind expects. The owner must match its kind or the cast throws, and any other kind ignores
 * the selection.
 */
package pager;

import androidx.viewpager2.widget.ViewPager2;

import com.calrinia.galnovio.pageindicators.PageIndicatorDots;
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;
import com.lanrivio.base.startpage.startpage.BaseStartPageActivity;
import com.lanrivio.base.startpage.startpage.StartPageIndicator;

/**
 * Page-change callback of a ViewPager2; the kind says whose pager it serves. Kind 1: the
 * add-control sheet, which keeps the page in its view model and marks it on the dots; kind 2: the
 * start pages, whose dots and ad frames follow the selected page.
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
        switch (this.kind) {
            case 1: {
                AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) this.owner;
                // The page goes to the view model before the binding check, so it is kept even
                // while the sheet has no binding.
                sheet.getViewModel().currentPage = position;
                if (sheet.binding != null) {
                    ((PageIndicatorDots) sheet.binding.fourthChild).setSelection(position);
                }
                return;
            }
            case 2: {
                BaseStartPageActivity activity = (BaseStartPageActivity) this.owner;
                ((StartPageIndicator) activity.binding.indicator).setFocusedItem(position);
                // Runs after the indicator moves; unlike kind 1, binding is read here without a
                // null check.
                activity.updateAdVisibility(position);
                return;
            }
            default:
        }
    }
}
