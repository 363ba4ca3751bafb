// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the colour wheel: hue by angle, saturation by distance from the centre; lightness and alpha come from its sliders. A touch picks the colour under the finger.
package app.colorwheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import app.colorpicker.OnColorSelectedListener;
import app.receiver.ViewClickListener;
import app.slider.AlphaSlider;
import app.slider.LightnessSlider;

public class ColorWheelView extends View {
    public int density = 10;
    public float lightness = 1f;
    public float alphaValue = 1f;
    public Integer[] colors = {null, null, null, null, null};
    public int colorSelection;
    public Paint wheelFillPaint;
    public Paint selectorStrokePaint;
    public Paint alphaPatternPaint;
    public ArrayList changeListeners = new ArrayList();
    public ArrayList selectedListeners = new ArrayList();
    public Object wheelCallback;
    public int initialColor;
    public int pickerTextColor;
    public int alphaSliderId;
    public int lightnessSliderId;

    private ViewClickListener renderer = new WheelRenderer(1);
    private LightnessSlider lightnessSlider;
    private AlphaSlider alphaSlider;
    private boolean showBorder;
    private float hue;
    private float saturation;

    public ColorWheelView(Context context) {
        super(context);
    }

    public void setRenderer(ViewClickListener renderer) {
        this.renderer = renderer;
        invalidate();
    }

    public void setDensity(int density) {
        this.density = Math.max(2, density);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    public void setLightnessSlider(LightnessSlider slider) {
        this.lightnessSlider = slider;
        if (slider != null) {
            slider.picker = this;
            slider.setColor(getSelectedColor());
        }
    }

    public void setAlphaSlider(AlphaSlider slider) {
        this.alphaSlider = slider;
        if (slider != null) {
            slider.picker = this;
            slider.setColor(getSelectedColor());
        }
    }

    /** Shows color on the wheel and the sliders; with updateSliders false the sliders keep theirs. */
    public void selectColor(int color, boolean updateSliders) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hue = hsv[0];
        saturation = hsv[1];
        lightness = hsv[2];
        alphaValue = Color.alpha(color) / 255f;
        colors[colorSelection] = color;
        if (updateSliders) {
            if (lightnessSlider != null) {
                lightnessSlider.setColor(color);
            }
            if (alphaSlider != null) {
                alphaSlider.setColor(color);
            }
        }
        invalidate();
    }

    public int getSelectedColor() {
        return Color.HSVToColor(Math.round(alphaValue * 255), new float[]{hue, saturation, lightness});
    }

    public Integer[] getAllColors() {
        return colors;
    }

    /** From the lightness slider. */
    public void setLightness(float value) {
        lightness = value;
        changed();
    }

    /** From the alpha slider. */
    public void setAlphaValue(float value) {
        alphaValue = value;
        changed();
    }

    float wheelRadius() {
        return Math.min(getWidth(), getHeight()) / 2f * 0.9f;
    }

    private void changed() {
        int color = getSelectedColor();
        colors[colorSelection] = color;
        if (lightnessSlider != null) {
            lightnessSlider.setColor(color);
        }
        if (alphaSlider != null) {
            alphaSlider.setColor(color);
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (renderer != null) {
            renderer.draw(this, canvas);
        }
        float radius = wheelRadius();
        double angle = Math.toRadians(hue);
        float x = getWidth() / 2f + (float) (saturation * radius * Math.cos(angle));
        float y = getHeight() / 2f - (float) (saturation * radius * Math.sin(angle));
        Paint stroke = selectorStrokePaint != null ? selectorStrokePaint : new Paint(Paint.ANTI_ALIAS_FLAG);
        stroke.setStyle(Paint.Style.STROKE);
        stroke.setStrokeWidth(showBorder ? 4f : 2f);
        stroke.setColor(lightness > 0.5f ? Color.BLACK : Color.WHITE);
        canvas.drawCircle(x, y, radius / Math.max(2, density), stroke);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float radius = wheelRadius();
        if (radius <= 0) {
            return false;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = getHeight() / 2f - event.getY();
        saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        hue = (float) ((Math.toDegrees(Math.atan2(dy, dx)) + 360) % 360);
        changed();
        if (event.getAction() == MotionEvent.ACTION_UP) {
            int color = getSelectedColor();
            for (Object listener : selectedListeners) {
                ((OnColorSelectedListener) listener).onColorSelected(color);
            }
        }
        return true;
    }
}
