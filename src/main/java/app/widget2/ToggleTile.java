/*
 * Base for tiles with one padded icon filling the tile. setTileColor() also replaces the
 * background with a rounded shape of the given color, its radius 35 percent of size.
 */
package app.widget2;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.widget.ImageView;

import tile.BaseTile;

public abstract class ToggleTile extends BaseTile {

    public final ImageView icon;

    public ToggleTile(Context context, int unit, int defaultColor) {
        super(context, unit);

        final int padding = (int) (5f * unit / 100);
        icon = new ImageView(context);
        icon.setPadding(padding, padding, padding, padding);
        // Runs in the constructor, so the rounded background exists before subclass constructors
        // run. A subclass that wants its own background must set it afterwards and avoid later
        // setTileColor() calls.
        setTileColor(defaultColor);

        addView(icon, -1, -1);
    }

    @Override
    public void setTileColor(int color) {
        super.setTileColor(color);
        setBackground(CoroutineScopes.roundedBackground(size * 35 / 100, color));
    }
}
