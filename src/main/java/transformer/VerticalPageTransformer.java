package transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Turns ViewPager's horizontal swipe into a vertical one: each page is moved back over the x
 * offset and shifted along y by its position.
 */
public final class VerticalPageTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View page, float position) {
        if (position < -1.0f || position > 1.0f) {
            page.setAlpha(0.0f);
            return;
        }
        page.setAlpha(1.0f);
        page.setTranslationX(page.getWidth() * -position);
        page.setTranslationY(page.getHeight() * position);
    }
}
