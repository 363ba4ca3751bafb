// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the opacity bar (clear to the opaque colour).
package app.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class AlphaSlider extends ColorSlider {
    public Paint patternPaint;
    public Paint strokePaint;

    public AlphaSlider(Context context) {
        super(context);
    }

    /** The track under the clear-to-opaque bar, so the bar shows on a light dialog whatever the colour. */
    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        patternPaint.setColor(Color.LTGRAY);
        canvas.drawRect(h / 2f, h / 3f, getWidth() - h / 2f, h * 2f / 3f, patternPaint);
        super.onDraw(canvas);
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
