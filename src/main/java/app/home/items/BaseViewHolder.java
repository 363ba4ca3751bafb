/*
 * Common base for the start page's view holders, so the adapter can bind any item through one
 * abstract bind call.
 */
package app.home.items;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {
    public abstract void bind(StartPageItemBase item);

    public BaseViewHolder(View view) {
        super(view);
    }
}
