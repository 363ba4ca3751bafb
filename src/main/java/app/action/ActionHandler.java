package app.action;

import androidx.viewpager.widget.ViewPager;

import gesture.ControlOverlay;
import gesture.TileActions;

/**
 * The kind is fixed at construction. Kind 6 follows the panel's pages during the first-run
 * tooltips: once the user has seen the second page (TouchTarget moved there) and comes back to the
 * first one, the last tooltip is marked as seen and the tooltip window goes away.
 */
public final class ActionHandler implements ViewPager.OnPageChangeListener {
    public final Object target;
    public final int kind;

    public ActionHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onPageSelected(int position) {
        if (this.kind == 6 && position == 0) {
            ControlOverlay host = ((TileActions) this.target).host;
            host.service.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("add_tooltip_three", true).apply();
            host.controlPanel.pageListener = null;
            host.hideTooltips();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
