// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): a horizontal bar with a handle; a drag sets the value 0..1 and hands it to the wheel.
package app.slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import app.colorwheel.ColorWheelView;

public abstract class ColorSlider extends View {
    public Paint barPaint;
    public Paint solidPaint;
    public Paint clearPaint;
    public ColorWheelView picker;
    protected int color = Color.WHITE;
    protected float value = 1f;
    private boolean showBorder;

    protected ColorSlider(Context context) {
        super(context);
    }

    /** A null colour (an empty slot of the picker) keeps the one shown. */
    public void setColor(Integer color) {
        if (color == null) {
            return;
        }
        this.color = color;
        this.value = valueOf(color);
        invalidate();
    }

    public void setShowBorder(boolean showBorder) {
        this.showBorder = showBorder;
        invalidate();
    }

    protected abstract float valueOf(int color);

    protected abstract int startColor();

    protected abstract int endColor();

    protected abstract void onValueChanged(float value);

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight();
        float half = h / 2f;
        Paint bar = barPaint != null ? barPaint : new Paint(Paint.ANTI_ALIAS_FLAG);
        bar.setShader(new LinearGradient(half, 0, getWidth() - half, 0, startColor(), endColor(), Shader.TileMode.CLAMP));
        canvas.drawRect(half, h / 3f, getWidth() - half, h * 2f / 3f, bar);
        float x = half + value * (getWidth() - h);
        Paint handle = solidPaint != null ? solidPaint : new Paint(Paint.ANTI_ALIAS_FLAG);
        handle.setColor(color);
        canvas.drawCircle(x, half, half * 0.8f, handle);
        if (showBorder) {
            Paint border = new Paint(Paint.ANTI_ALIAS_FLAG);
            border.setStyle(Paint.Style.STROKE);
            border.setColor(Color.GRAY);
            canvas.drawCircle(x, half, half * 0.8f, border);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float span = getWidth() - getHeight();
        if (span <= 0) {
            return false;
        }
        value = Math.max(0f, Math.min(1f, (event.getX() - getHeight() / 2f) / span));
        onValueChanged(value);
        invalidate();
        return true;
    }
}
