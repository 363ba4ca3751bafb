/*
 * Row holder for a theme. Its item view is the binding's root, and it keeps the owning
 * ThemeAdapter so click handlers can reach it.
 */
package app.adapter;

import androidx.recyclerview.widget.RecyclerView;

import binding.StarRatingColors;

public final class ThemeViewHolder extends RecyclerView.ViewHolder {

    public final StarRatingColors binding;

    public final ThemeAdapter adapter;

    public ThemeViewHolder(ThemeAdapter adapter, StarRatingColors binding) {
        super(binding.getRoot());
        this.adapter = adapter;
        this.binding = binding;
    }
}
