/*
 * Draws a four-bar signal meter with bars rising left to right. The first signalLevel bars are
 * opaque and the rest faint. setSignalStrength stores the level and invalidates the view so that
 * onDraw repaints using the shared paint and rectangle.
 */
package app.statusbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * A simple 4-bar signal strength view rendered with Canvas.
 */
public final class SignalBarsView extends View {
    public final Paint paint;
    public final RectF bounds;
    /**
     * Count of opaque bars: 0 or less dims all four, 4 or more lights all four, and 2 lights bars
     * 0 and 1.
     */
    public int signalLevel = 2;

    public SignalBarsView(Context context) {
        super(context);
        this.bounds = new RectF();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setColor(Color.WHITE);
    }

    public void setSignalStrength(int level) {
        this.signalLevel = level;
        this.invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Corner radius for every bar, one nineteenth of the width; a 57 px wide view gives 3 px.
        final float width = this.getWidth() / 19.0F;
        final float viewHeight = (float) this.getHeight();
        final float viewWidth = (float) this.getWidth();

        for (int i = 0; i < 4; ++i) {
            // The paint is shared by all four bars, so alpha is reset on each pass.
            this.paint.setAlpha(i < this.signalLevel ? 255 : 65);

            switch (i) {
                // Bar tops sit at 61.5%, 46.2%, 23.1% and 0% of the height, and every bottom rests
                // on the base.
                case 0 -> this.bounds.set(0.0F, viewHeight * 61.5F / 100.0F, viewWidth * 17.7F / 100.0F, viewHeight);
                case 1 ->
                        this.bounds.set(viewWidth * 27.4F / 100.0F, viewHeight * 46.2F / 100.0F, viewWidth * 45.2F / 100.0F, viewHeight);
                case 2 ->
                        this.bounds.set(viewWidth * 54.8F / 100.0F, viewHeight * 23.1F / 100.0F, viewWidth * 72.6F / 100.0F, viewHeight);
                case 3 ->
                        this.bounds.set(viewWidth * 82.3F / 100.0F, 0.0F, viewWidth, viewHeight);
            }

            canvas.drawRoundRect(this.bounds, width, width, this.paint);
        }
    }
}
