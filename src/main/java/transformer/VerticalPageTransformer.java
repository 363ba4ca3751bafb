/*
 * Offsets each page so that the pager's sideways motion becomes vertical; pages more than one
 * width away are hidden.
 */
package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Lays a horizontal ViewPager's pages out vertically: each page is moved back by its horizontal
 * offset and down by its position, so one page slides up as the next comes in from below.
 */
public final class VerticalPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1.0f || position > 1.0f) {
            page.setAlpha(0.0f);
            return;
        }
        // Alpha is reset because pages are reused; at position 0.5 a page sits half a height down
        // with no sideways shift.
        page.setAlpha(1.0f);
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(position * page.getHeight());
    }
}
