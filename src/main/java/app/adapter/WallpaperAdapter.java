/*
 * Horizontal strip of wallpaper thumbnails, matched by wallpaper id through ItemTypeKey(0).
 * onCreateViewHolder treats the inflated root as a CardView and finds the one image view it needs.
 * onBindViewHolder loads the thumbnail URL into that image and sets a click handler on the card
 * that receives this adapter and the wallpaper. The NightShiftUpdater callback is kept in the
 * callback field.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.datastore.NightShiftUpdater;
import app.handlers.ActionLambda;
import app.receiver.FlexibleHolder;

import kotlin.jvm.functions.Function1;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.model.WallpaperResponse;
import com.calrinia.galnovio.util.PrefsUtils;

import app.util.DeviceActions;

import kotlin.jvm.internal.Intrinsics;

public final class WallpaperAdapter extends ListAdapter {

    public final Function1 callback;

    public WallpaperAdapter(NightShiftUpdater callback) {
        super(new ItemTypeKey(0));
        this.callback = callback;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WallpaperViewHolder viewHolder = (WallpaperViewHolder) holder;
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        WallpaperResponse wallpaper = (WallpaperResponse) getItem(i);
        // A null item leaves the row unbound, so a recycled holder keeps its previous image and
        // click handler.
        if (wallpaper != null) {
            String urlWallpaper = wallpaper.getImage_thumb();
            FlexibleHolder binding = viewHolder.binding;
            ImageView ivWallpaper = (ImageView) binding.tertiary;
            Intrinsics.checkNotNullExpressionValue(ivWallpaper, "imageBg");
            PrefsUtils.loadImage(ivWallpaper, urlWallpaper);
            CardView cvControl = (CardView) binding.primary;
            Intrinsics.checkNotNullExpressionValue(cvControl, "getRoot(...)");
            // The click target is the whole card, not only the image inside it.
            PrefsUtils.setOnClick(cvControl, new ActionLambda(4, viewHolder.adapter, wallpaper));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        int missingId;
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_wallpaper, viewGroup, false);
        // This cast assumes the layout's root element is a CardView. Any other root causes a
        // ClassCastException.
        CardView view = (CardView) inflate;
        ImageView imgControl = (ImageView) DeviceActions.findViewByIdRecursive(R.id.iv_image_wallpaper, inflate);
        if (imgControl != null) {
            // The card fills both primary and secondary. primary is read back as the holder's root
            // and click target, and the image is read back as tertiary.
            FlexibleHolder binding = new FlexibleHolder(view, view, imgControl, 25, 0);
            return new WallpaperViewHolder(this, binding);
        }
        missingId = R.id.iv_image_wallpaper;
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
