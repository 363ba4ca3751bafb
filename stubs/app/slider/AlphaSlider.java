// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the opacity bar (clear to the opaque colour).
package app.slider;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

public class AlphaSlider extends ColorSlider {
    public Paint patternPaint;
    public Paint strokePaint;

    public AlphaSlider(Context context) {
        super(context);
    }

    @Override
    protected float valueOf(int color) {
        return Color.alpha(color) / 255f;
    }

    @Override
    protected int startColor() {
        return color & 0x00FFFFFF;
    }

    @Override
    protected int endColor() {
        return color | 0xFF000000;
    }

    @Override
    protected void onValueChanged(float value) {
        if (picker != null) {
            picker.setAlphaValue(value);
        }
    }
}
