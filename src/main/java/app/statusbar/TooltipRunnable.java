/*
 * Draws a battery icon entirely in onDraw, from the view's size and three public fields.
 * setBatteryPercentage clamps the level and asks for a redraw. fillColor chooses the fill:
 * charging first, then saver mode, then the low-level check.
 */
package app.statusbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * The status bar's battery: an outline with a cap, filled to the percentage; green while
 * charging, yellow in battery-saver mode, red at 20% and below, else white.
 */
public final class TooltipRunnable extends View {
    public int percentage = 100;
    public boolean charging;
    public boolean batterySaveMode;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public TooltipRunnable(Context context) {
        super(context);
    }

    public void setBatteryPercentage(int percentage) {
        // The level is clamped to 0 to 100 so the fill never runs outside the body: 130 becomes
        // 100 and -5 becomes 0.
        this.percentage = Math.max(0, Math.min(100, percentage));
        invalidate();
    }

    public int fillColor() {
        // Charging is checked first, so a charging battery at 10% is green, not red.
        if (charging) {
            return Color.parseColor("#34C759");
        }
        if (batterySaveMode) {
            return Color.parseColor("#FFD60A");
        }
        return percentage <= 20 ? Color.parseColor("#FF3B30") : Color.WHITE;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // For a 40x20 view: stroke is about 1.67, body is 36 and radius is 4. The cap spans x 36
        // to 40 and y 6.67 to 13.33, and a 50% fill runs from x 3.33 to 18.
        float w = getWidth();
        float h = getHeight();
        float stroke = h / 12f;
        float body = w * 0.9f;
        float radius = h / 5f;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#80FFFFFF"));
        rect.set(stroke, stroke, body - stroke, h - stroke);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setStyle(Paint.Style.FILL);
        // The cap uses the same half-transparent white as the outline, because the colour is only
        // changed after it is drawn.
        rect.set(body, h / 3f, w, h * 2 / 3f);
        canvas.drawRoundRect(rect, radius / 2, radius / 2, paint);
        paint.setColor(fillColor());
        float inset = stroke * 2;
        rect.set(inset, inset, inset + (body - inset * 2) * percentage / 100f, h - inset);
        canvas.drawRoundRect(rect, radius / 2, radius / 2, paint);
    }
}
