// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the dialog's wheel and sliders.
package app.colorpicker;

import app.colorwheel.ColorWheelView;
import app.slider.AlphaSlider;
import app.slider.LightnessSlider;

public final class ColorPickerHolder {
    public ColorWheelView picker;
    public LightnessSlider lightnessSlider;
    public AlphaSlider alphaSlider;
}
