package app.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

/**
 * The gaps are integer divisions of 4 px. Example with spanCount 2 and position 3 of four items
 * (column 1, row 1 of two): left 2, right 4, top 2, bottom 4.
 */
public final class GridSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public final void getItemOffsets(final Rect outRect, final View view, final RecyclerView parent, final RecyclerView.State state) {
        Intrinsics.checkNotNull(outRect, "outRect");
        Intrinsics.checkNotNull(view, "view");
        Intrinsics.checkNotNull(parent, "parent");
        Intrinsics.checkNotNull(state, "state");

        final RecyclerView.ViewHolder viewHolder = parent.getChildViewHolder(view);
        final int adapterPosition = (viewHolder == null)
                ? RecyclerView.NO_POSITION
                : viewHolder.getAdapterPosition();

        // A null layout manager counts as one column. A manager that is not a GridLayoutManager
        // makes this cast throw.
        final GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        final int spanCount = layoutManager != null ? layoutManager.getSpanCount() : 1;

        // Spreads a 4px gap over the columns and rows of the grid.
        final int col = adapterPosition % spanCount;
        // The row offsets divide by the number of rows. A view with NO_POSITION gives column -1 and
        // row 0, so its left offset grows beyond 4 px.
        final int row = adapterPosition / spanCount;
        final int rowCount = Math.max(1, (state.getItemCount() + spanCount - 1) / spanCount);
        outRect.left = 4 - col * 4 / spanCount;
        outRect.right = (col + 1) * 4 / spanCount;
        outRect.top = 4 - row * 4 / rowCount;
        outRect.bottom = (row + 1) * 4 / rowCount;
    }
}
