/*
 * Draws over PulseView's output, sizing the speaker from a tenth of the view's smaller side and
 * choosing the number of arcs from the inherited progress.
 */
package slider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import widget.progress.PulseView;

/** The volume slider's speaker: a speaker shape and up to three sound arcs, more as progress grows. */
public final class VolumeIcon extends PulseView {
    public final int size;
    public final Path path = new Path();
    public final RectF arc = new RectF();

    public VolumeIcon(Context context, int size) {
        super(context);
        this.size = size;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth();
        float h = getHeight();
        float cy = h / 2f;
        float unit = Math.min(w, h) / 10f;
        // The shared paint is set to FILL for the speaker, then to STROKE for the arcs, on every
        // draw.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(unit * 2, cy - unit);
        path.lineTo(unit * 3.5f, cy - unit);
        path.lineTo(unit * 5.5f, cy - unit * 3);
        path.lineTo(unit * 5.5f, cy + unit * 3);
        path.lineTo(unit * 3.5f, cy + unit);
        path.lineTo(unit * 2, cy + unit);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        // Progress of 0 or less shows no arc, 1 to 33 shows one, 34 to 66 two, and 67 and up
        // three.
        int arcs = progress <= 0 ? 0 : progress < 34 ? 1 : progress < 67 ? 2 : 3;
        for (int i = 1; i <= arcs; i++) {
            float r = unit * (1.2f * i);
            // Arcs are centred on the cone's mouth at 5.5 units; in a 100 by 60 view the unit is
            // 6, so arc 3 has a radius of 21.6.
            arc.set(unit * 5.5f - r, cy - r, unit * 5.5f + r, cy + r);
            canvas.drawArc(arc, -45f, 90f, false, paint);
        }
    }
}
