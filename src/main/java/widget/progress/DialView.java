/*
 * Draws a progress indicator: a filled dot at the view's centre and, when progress is above zero,
 * eight rays around it whose length grows with progress. Dot radius, ray gap and ray length all
 * scale with size. The constructor takes size from its argument or, when that is 0, from the
 * screen width. The paint and progress come from PulseView, and setColor changes the one paint
 * used for both the dot and the rays.
 */
package widget.progress;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;

import kotlin.jvm.internal.Intrinsics;

public final class DialView extends PulseView {
    public final Context context;
    public final int size;

    public DialView(final Context context, int size) {
        super(context);
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        // A size of 0 means derive it: half the screen width when the boolean resource is true,
        // the full width otherwise.
        if (size == 0) {
            if (context.getResources().getBoolean(2131034119)) {
                size = context.getResources().getDisplayMetrics().widthPixels / 2;
            }
            else {
                size = context.getResources().getDisplayMetrics().widthPixels;
            }
        }
        this.size = size;
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        final Context context = this.context;
        if (context == null) {
            return;
        }
        final float size = this.size;
        // For size 200 the dot radius is 4 px, and progress 5000 gives a ray length of 200 * 5000
        // * 1.6 / 10000 = 160 px.
        final float dotRadius = 4.0f * size / 200.0f;
        final float rayLength = this.size * this.progress * 1.6f / 10000.0f;
        final float centerX = getWidth() / 2.0f;
        final float centerY = getHeight() / 2.0f;
        final Paint paint = this.paint;
        canvas.drawCircle(centerX, centerY, dotRadius, paint);
        if (rayLength > 0.0f) {
            // eight rays around the dot, their length scaled by progress
            canvas.save();
            for (int i = 0; i < 359; i += 45) {
                // Rotations accumulate because the canvas is restored only after the loop. The
                // rays land at 0, 45, 135, 270, 90, 315, 225 and 180 degrees, still one ray per
                // direction.
                canvas.rotate((float) i, getWidth() / 2.0f, getHeight() / 2.0f);
                // Each ray starts a gap of 1.1 percent of size beyond the dot's edge and points up
                // before rotation; size 200 gives a 2.2 px gap.
                final float rayStart = getHeight() / 2.0f - dotRadius - 1.1f * size / 100.0f;
                canvas.drawLine(getWidth() / 2.0f, rayStart, getWidth() / 2.0f, rayStart - rayLength, paint);
            }
            canvas.restore();
        }
    }

    @Override
    public void setColor(final int color) {
        this.paint.setColor(color);
    }
}
