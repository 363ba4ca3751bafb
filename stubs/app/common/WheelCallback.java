// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the wheel's hex-text watcher: a typed "#AARRGGBB" colour is selected on the wheel.
package app.common;

import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;

import app.colorwheel.ColorWheelView;

public final class WheelCallback implements TextWatcher {
    private final ColorWheelView view;

    public WheelCallback(ColorWheelView view, int kind) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            view.selectColor(Color.parseColor(s.toString()), true);
        } catch (IllegalArgumentException ignored) {
        }
    }
}
