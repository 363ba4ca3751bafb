/*
 * Edits the inflater's own controlItems list and row views directly, so the preview and the list
 * stay in step without a full rebuild.
 */
package app.galnovio.ui;

import android.view.DragEvent;
import android.view.View;
import android.view.ViewGroup;

import com.calrinia.galnovio.model.ItemControl;

import java.util.ArrayList;

/**
 * Drag listener of the editable preview's tiles: dropping a tile on another moves its control to
 * that slot, the ones between shift by one, and the order listener gets the new list.
 */
public final class TooltipRunnable implements View.OnDragListener {
    public final ControlPreviewInflater inflater;

    public TooltipRunnable(ControlPreviewInflater inflater) {
        this.inflater = inflater;
    }

    @Override
    public boolean onDrag(View target, DragEvent event) {
        if (event.getAction() != DragEvent.ACTION_DROP || !(event.getLocalState() instanceof View)) {
            return true;
        }
        ControlPreviewInflater inflater = this.inflater;
        ArrayList<ItemControl> items = inflater.controlItems;
        // Tiles carry their slot as id - 1007 (see addControl).
        int from = ((View) event.getLocalState()).getId() - 1007;
        int to = target.getId() - 1007;
        if (from == to || from < 0 || to < 0 || from >= items.size() || to >= items.size()) {
            return true;
        }
        // This is a move, not a swap. For [A, B, C, D] with from 0 and to 2, removing A gives [B,
        // C, D], and inserting it at 2 gives [B, C, A, D].
        items.add(to, items.remove(from));
        // In that example only slots 0 to 2 changed, so only those rows are cleared and refilled.
        for (int i = Math.min(from, to); i <= Math.max(from, to); i++) {
            ((ViewGroup) inflater.rows.get(i)).removeAllViews();
            inflater.addControl(items.get(i), i, false);
        }
        inflater.setEditMode(inflater.editMode);
        // A copy is passed so the listener cannot change the list the preview keeps.
        inflater.orderListener.invoke(new ArrayList<>(items));
        return true;
    }
}
