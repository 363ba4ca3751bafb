// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the wheel's dots: rings of hues growing in saturation outwards (type 1 "flower": the outer dots larger; type 2 "circle": all equal).
package app.colorwheel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.receiver.ViewClickListener;

public final class WheelRenderer implements ViewClickListener {
    public final int type;

    public WheelRenderer(int type) {
        this.type = type;
    }

    @Override
    public void draw(ColorWheelView view, Canvas canvas) {
        float cx = view.getWidth() / 2f;
        float cy = view.getHeight() / 2f;
        float radius = view.wheelRadius();
        int rings = Math.max(2, view.density);
        float step = radius / (rings - 1);
        Paint paint = view.wheelFillPaint != null ? view.wheelFillPaint : new Paint(Paint.ANTI_ALIAS_FLAG);
        float[] hsv = new float[3];
        for (int ring = 0; ring < rings; ring++) {
            float r = ring * step;
            int dots = ring == 0 ? 1 : ring * 6;
            float size = type == 1 ? step * (0.3f + 0.2f * ring / rings) : step * 0.4f;
            for (int dot = 0; dot < dots; dot++) {
                double angle = 2 * Math.PI * dot / dots;
                hsv[0] = (float) Math.toDegrees(angle);
                hsv[1] = r / radius;
                hsv[2] = view.lightness;
                paint.setColor(Color.HSVToColor(Math.round(view.alphaValue * 255), hsv));
                canvas.drawCircle(cx + (float) (r * Math.cos(angle)), cy - (float) (r * Math.sin(angle)), size, paint);
            }
        }
    }
}
