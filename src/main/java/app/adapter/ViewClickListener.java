/*
 * One click listener class that serves two kinds of target, chosen by kind. Kind 0 treats the
 * target as an AppListAdapter and selects the app at the given position. Any other kind treats it
 * as a VerticalPageIndicator and forwards the position to its page listener.
 */
package app.adapter;

import android.view.View;

import listeners.PageChangeListener;

import com.calrinia.galnovio.controlcenter.custom.VerticalPageIndicator;
import com.calrinia.galnovio.model.ItemIcon;

import kotlin.jvm.internal.Intrinsics;

public final class ViewClickListener implements View.OnClickListener {
    public final int kind;

    public final Object target;

    public final int position;

    public ViewClickListener(int position, int kind, Object target) {
        this.kind = kind;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        Object target = this.target;
        switch (kind) {
            case 0:
                AppListAdapter adapter = (AppListAdapter) target;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                long l = System.currentTimeMillis();
                // Ignore clicks that arrive within 400 ms of the previous one
                if (l - adapter.lastClickTime >= 400) {
                    adapter.lastClickTime = l;
                    ItemIcon icon = (ItemIcon) adapter.apps.get(position);
                    adapter.appClickListener.onSelectedApp(true, icon);
                    // Every row is rebound, so each switch's checked state is redrawn after the
                    // selection.
                    adapter.notifyDataSetChanged();
                }
                return;

            default:
                PageChangeListener selection = ((VerticalPageIndicator) target).listener;
                // When no listener has been set, the tap is silently ignored.
                if (selection != null) {
                    selection.onPageSelected(position);
                }
                return;
        }
    }
}
