/*
 * Holds one page's GridLayout, which is also the item view, plus the adapter whose columnWidth and
 * context binding reads.
 */
package controls;

import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ControlViewHolder extends RecyclerView.ViewHolder {

    public final ControlPageAdapter adapter;
    public final GridLayout grid;

    public ControlViewHolder(ControlPageAdapter controlPageAdapter, GridLayout grid) {
        super(grid);
        this.adapter = controlPageAdapter;
        this.grid = grid;
    }
}
