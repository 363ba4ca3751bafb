// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): a Paint under construction.
package app.paint;

import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;

public final class PaintBuilder {
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PaintBuilder color(int color) {
        paint.setColor(color);
        return this;
    }

    public PaintBuilder xferMode(PorterDuff.Mode mode) {
        paint.setXfermode(new PorterDuffXfermode(mode));
        return this;
    }
}
