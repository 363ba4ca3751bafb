/*
 * Row holder for a wallpaper thumbnail. Its item view is the CardView in the binding's primary
 * slot, and it keeps the owning WallpaperAdapter for click handling.
 */
package app.adapter;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.receiver.FlexibleHolder;

public final class WallpaperViewHolder extends RecyclerView.ViewHolder {

    public final FlexibleHolder binding;

    public final WallpaperAdapter adapter;

    public WallpaperViewHolder(WallpaperAdapter adapter, FlexibleHolder binding) {
        super((CardView) binding.primary);
        this.adapter = adapter;
        this.binding = binding;
    }
}
