// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): how a colour wheel draws its colour dots.
package app.receiver;

import android.graphics.Canvas;

import app.colorwheel.ColorWheelView;

public interface ViewClickListener {
    void draw(ColorWheelView view, Canvas canvas);
}
