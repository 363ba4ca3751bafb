/*
 * Shows a fixed list of ItemIcon apps, one switch row each, and reports taps to the selection
 * callback. onCreateViewHolder inflates a row and wires its switch into the holder.
 * onBindViewHolder then fills that switch from the item and attaches a ViewClickListener of kind
 * 0. That listener reads lastClickTime and apps from this adapter, calls the callback, and redraws
 * every row.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import adapter.AppSelectionCallback;

import androidx.recyclerview.widget.RecyclerView;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.controlcenter.custom.LayoutCustomControl;
import com.calrinia.galnovio.model.ItemIcon;
import com.calrinia.galnovio.screen.activity.RecorderActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class AppListAdapter extends RecyclerView.Adapter {

    public final List apps;

    public final AppSelectionCallback appClickListener;

    /**
     * Starts at construction time, so a tap within 400 ms of creating the adapter is dropped by
     * the listener's debounce.
     */
    public long lastClickTime;

    public AppListAdapter(
            ArrayList apps, RecorderActivity appClickResult) {
        super();
        // Only the callback is checked; a null apps list is accepted here but fails later in
        // getItemCount.
        Intrinsics.checkNotNullParameter(appClickResult, "appClickResult");
        this.apps = apps;
        this.appClickListener = appClickResult;
        this.lastClickTime = System.currentTimeMillis();
    }

    @Override
    public final int getItemCount() {
        return this.apps.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        AppIconViewHolder holder = (AppIconViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        List list = this.apps;
        ItemIcon model = (ItemIcon) list.get(i);
        ((AppIconViewHolder) holder).appControl.setApp(model);
        ((AppIconViewHolder) holder).appControl.setChecked((ItemIcon) list.get(i));
        // The position is fixed when the row is bound. This stays correct because taps redraw the
        // whole list rather than moving rows.
        holder.itemView.setOnClickListener(new ViewClickListener(i, 0, this));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // The row is inflated with attachToRoot false because RecyclerView attaches the returned
        // holder's view itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_item_view, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        AppIconViewHolder holder = new AppIconViewHolder(inflate);
        View findViewById = inflate.findViewById(R.id.customSwitchButton);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ((AppIconViewHolder) holder).appControl = (LayoutCustomControl) findViewById;
        return holder;
    }
}
