/*
 * Keeps the theme list scrolled to its top when items are inserted at the head.
 */
package com.calrinia.galnovio.screen.activity;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public final class ThemeListScrollObserver extends RecyclerView.AdapterDataObserver {
    public final ThemeListActivity activity;

    public ThemeListScrollObserver(ThemeListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemRangeInserted(int positionStart, int itemCount) {
        // Only head insertions count. For example, (0, 3) scrolls to 0, while (5, 2) or a null
        // layout manager changes nothing.
        if (positionStart == 0 && itemCount >= 1) {
            LinearLayoutManager layoutManager = this.activity.mLayoutManager;
            if (layoutManager != null) {
                layoutManager.scrollToPosition(0);
            }
        }
    }
}
