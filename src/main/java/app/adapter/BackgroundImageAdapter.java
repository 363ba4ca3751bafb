/*
 * Shows one row per wallpaper category: a title plus a horizontal strip of wallpaper thumbnails.
 * Items come in through ListAdapter.submitList and are matched by category id through
 * ItemTypeKey(1). onCreateViewHolder inflates a category row and packs its views into a
 * FlexibleHolder. onBindViewHolder sets the title and gives the strip a new WallpaperAdapter,
 * whose callback is a NightShiftUpdater built around this adapter, then submits that category's
 * wallpapers to it.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.datastore.NightShiftUpdater;
import app.receiver.FlexibleHolder;

import kotlin.jvm.functions.Function1;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.model.WallpaperModel;
import com.calrinia.galnovio.screen.activity.BackgroundImageClickAction;

import app.util.DeviceActions;

import kotlin.jvm.internal.Intrinsics;

public final class BackgroundImageAdapter extends ListAdapter {

    public final Function1 callback;

    public boolean loaded;

    public BackgroundImageAdapter(BackgroundImageClickAction callback) {
        super(new ItemTypeKey(1));
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        WallpaperModel data = (WallpaperModel) getItem(i);
        // Only CategoryViewHolder rows get bound; any other holder type is left untouched.
        if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
            Intrinsics.checkNotNull(data);
            FlexibleHolder binding = viewHolder.binding;
            ((TextView) binding.tertiary).setText(data.getNameCategory());
            BackgroundImageAdapter adapter = viewHolder.adapter;
            // A new inner adapter is created on every bind. A recycled row therefore drops the
            // adapter and list it had for its previous category.
            NightShiftUpdater updater = new NightShiftUpdater(adapter, 4);
            ListAdapter rowAdapter = new WallpaperAdapter(updater);
            RecyclerView recyclerView = (RecyclerView) binding.secondary;
            View root;
            switch (binding.kind) {
                case 18:
                    root = (ConstraintLayout) binding.primary;
                    break;

                default:
                    root = (ConstraintLayout) binding.primary;
                    break;

            }
            root.getContext();
            // Orientation 0 is horizontal and false means not reversed, so thumbnails run left to
            // right inside the row.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), 0, false));
            ((RecyclerView) binding.secondary).setAdapter(rowAdapter);
            rowAdapter.submitList(data.getWallpapers());
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int missingId;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_category, viewGroup, false);
        // missingId always holds the id of the most recent lookup. If a view is missing, the
        // exception names the first one that was not found.
        missingId = R.id.recyclerItem;
        RecyclerView rcvImageWallpaper = (RecyclerView) DeviceActions.findViewByIdRecursive(missingId, inflate);
        if (rcvImageWallpaper != null) {
            missingId = R.id.tv_category;
            TextView tvTitleCategory = (TextView) DeviceActions.findViewByIdRecursive(missingId, inflate);
            if (tvTitleCategory != null) {
                // The RecyclerView becomes secondary and the TextView tertiary, which are the
                // slots onBindViewHolder casts back.
                FlexibleHolder binding = new FlexibleHolder((ConstraintLayout) inflate, rcvImageWallpaper, tvTitleCategory, 26, 0);
                return new CategoryViewHolder(this, binding);
            }
        }
        // This point is reached only when a lookup returned null.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
