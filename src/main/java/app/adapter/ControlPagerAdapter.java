/*
 * Pages a fixed list of ready-made views. instantiateItem adds the view for a position to the
 * container, and destroyItem removes it. Because that view is also returned as the page key,
 * isViewFromObject is a plain identity check.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

public final class ControlPagerAdapter extends PagerAdapter {

    public final List views;

    public ControlPagerAdapter(ArrayList arrayList) {
        this.views = arrayList;
    }

    @Override
    public final void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        View view = (View) obj;
        viewGroup.removeView(view);
    }

    @Override
    public final int getCount() {
        return this.views.size();
    }

    @Override
    public final Object instantiateItem(ViewGroup viewGroup, int i) {
        View view = (View) this.views.get(i);
        // A view can have only one parent. If a page view is still attached elsewhere, addView
        // throws.
        viewGroup.addView(view);
        return view;
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }
}
