package app.widget;

import android.view.View;

import app.listener.LayoutClickListener;

/**
 * Passed to views as their callback. Positions 0 to 2 come from the orientation buttons and 3 from
 * the color row.
 */
public final class PositionOption implements LayoutClickListener, ColorResultListener {

    public final CustomPositionLayout owner;
    public final int position;

    public PositionOption(final CustomPositionLayout owner, final int position) {
        super();

        this.position = position;
        this.owner = owner;
    }

    /** An orientation button (left, top, right) was tapped. */
    @Override
    public void onLayoutClick(View view) {
        owner.onOrientationSelected((IconLabelButton) view);
    }

    /** The colour dialog's choice becomes the handle colour. */
    @Override
    public void onColorResult(int color) {
        owner.notificationColor = color;
        owner.saveNotificationColor();
    }
}
