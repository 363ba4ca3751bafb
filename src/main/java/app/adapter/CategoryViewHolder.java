/*
 * Row holder for a category. Its item view is the binding's primary ConstraintLayout, and it keeps
 * the owning adapter so binds can pass it to the inner wallpaper adapter's callback.
 */
package app.adapter;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.receiver.FlexibleHolder;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {

    public final FlexibleHolder binding;

    public final BackgroundImageAdapter adapter;

    public CategoryViewHolder(BackgroundImageAdapter adapter, FlexibleHolder binding) {
        super(binding.kind == 18 ? (ConstraintLayout) binding.primary : (ConstraintLayout) binding.primary);
        this.adapter = adapter;
        this.binding = binding;
    }
}
