// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): told the picked colour when the dialog's positive button is pressed.
package app.colorpicker;

import android.content.DialogInterface;

public interface ColorPickerClickListener {
    void onClick(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
