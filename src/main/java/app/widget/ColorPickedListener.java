/*
 * onColorSelected has an empty body, so a colour touched on the wheel changes nothing held here.
 */
package app.widget;

import app.colorpicker.OnColorSelectedListener;

/** The colour dialog's wheel listener: a colour touched on the wheel is only taken when the user applies it. */
public final class ColorPickedListener implements OnColorSelectedListener {
    @Override
    public void onColorSelected(int color) {
    }
}
