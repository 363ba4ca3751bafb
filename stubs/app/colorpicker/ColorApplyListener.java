// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the positive button: hands the wheel's colour to the app's listener.
package app.colorpicker;

import android.content.DialogInterface;

public final class ColorApplyListener implements DialogInterface.OnClickListener {
    private final ColorPickerHolder holder;
    private final ColorPickerClickListener listener;

    public ColorApplyListener(ColorPickerHolder holder, ColorPickerClickListener listener) {
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        listener.onClick(dialog, holder.picker.getSelectedColor(), holder.picker.getAllColors());
    }
}
