/*
 * Pages a list of controls across a RecyclerView, and each page is a GridLayout of four columns
 * and three rows. onCreateViewHolder builds the padded grid. onBindViewHolder clears the grid and
 * fills it with one square tile per ItemControl, choosing the tile view from the item's type and
 * sizing it from columnWidth. Taps on a tile go through an ActionLambda that holds the adapter and
 * the control. columnWidth must be set before binding, because the tile size is derived from it.
 */
package controls;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function1;

import app.datastore.NightShiftUpdater;

import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.handlers.ActionLambda;

import app.widget2.ControlItemView;
import app.widget2.ControlResultView;
import app.widget2.GradientTileA;
import app.widget2.GradientTileB;

import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.util.PrefsUtils;

import java.util.List;

public final class ControlPageAdapter extends RecyclerView.Adapter {

    public int columnWidth;
    public final Context context;
    public final Function1 callback;
    /**
     * Each element is itself a List of ItemControl that forms one page.
     */
    public List pages;

    public ControlPageAdapter(final Context context, final NightShiftUpdater callback) {
        super();
        this.context = context;
        this.callback = callback;
        this.pages = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.pages.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        final ControlViewHolder controlViewHolder = (ControlViewHolder) holder;
        List page = (List) this.pages.get(position);
        ViewGroup grid = controlViewHolder.grid;
        // Removing the old tiles first keeps a recycled grid from keeping views from a previous
        // page.
        grid.removeAllViews();
        ControlPageAdapter adapter = controlViewHolder.adapter;
        int controlWidth = adapter.columnWidth;
        Context ctx = adapter.context;
        int margin = ctx.getResources().getDimensionPixelSize(2131165422);
        // four cells per row, each with a margin on both sides
        int width = (controlWidth - margin * 8) / 4;
        int index = 0;

        for (Object o : page) {
            int next = index + 1;
            ItemControl control = (ItemControl) o;
            ItemControl item = (ItemControl) page.get(index);
            ControlItemView view;
            // Types 1, 5 and 7 get their own tile views, and every other type uses the plain
            // ControlItemView.
            switch (item.type) {
                case 1:
                    view = new GradientTileB(ctx);
                    break;
                case 5:
                    view = new ControlResultView(ctx);
                    break;
                case 7:
                    view = new GradientTileA(ctx);
                    break;
                default:
                    view = new ControlItemView(ctx);
            }

            view.setAlpha(1.0F);
            view.setItemControl(item);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = width;
            params.height = width;
            // Gravity 17 is Gravity.CENTER, which centres the tile both horizontally and
            // vertically in its cell.
            params.setGravity(17);
            params.setMargins(margin, margin, margin, margin);
            view.setLayoutParams(params);
            PrefsUtils.setClickAction(view, new ActionLambda(9, adapter, control));
            grid.addView(view);
            index = next;
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        GridLayout grid = new GridLayout(this.context);
        grid.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -1));
        grid.setRowCount(3);
        grid.setColumnCount(4);
        // Alignment mode 0 is ALIGN_BOUNDS, so cells align by their view bounds, not their
        // margins.
        grid.setAlignmentMode(0);
        Context ctx = grid.getContext();
        Resources res = ctx.getResources();
        int padding = res.getDimensionPixelSize(2131165416);
        grid.setPadding(padding, 0, padding, 0);
        // Clipping is turned off so tiles can draw into the side padding.
        grid.setClipToPadding(false);
        return new ControlViewHolder(this, grid);
    }
}
