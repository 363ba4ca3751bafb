package app.galnovio.ui;

import android.view.View;

import app.widget2.ControlItemView;

/**
 * A long press drags the tile. Returning true consumes the press, so no click follows it.
 */
public final class DragStartListener implements View.OnLongClickListener {
    public final ControlItemView view;

    public DragStartListener(ControlItemView view) {
        this.view = view;
    }

    @Override
    public final boolean onLongClick(View view) {
        // Drags the tile itself, passing it along as the local state.
        View view2 = this.view;
        view2.startDragAndDrop(null, new View.DragShadowBuilder(view2), view2, 0);
        return true;
    }
}
