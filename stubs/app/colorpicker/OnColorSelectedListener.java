// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): told when a touch on the wheel ends on a colour.
package app.colorpicker;

public interface OnColorSelectedListener {
    void onColorSelected(int color);
}
