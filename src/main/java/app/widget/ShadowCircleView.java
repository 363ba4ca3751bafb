/*
 * Draws a filled circle with a soft gray shadow, centered in the view. Its size and shadow blur
 * come from the screen width. ColorPreviewRow sets the paint color and redraws it.
 */
package app.widget;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public final class ShadowCircleView extends View {
    public final Paint shadowPaint;

    public ShadowCircleView(Context context) {
        super(context);
        float width = CoroutineScopes.screenWidth(context) * 1.4f / 100.0f;
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        shadowPaint.setShadowLayer(width, 0, 0, Color.parseColor("#aaaaaa"));
        shadowPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int availableWidth  = getWidth();
        int availableHeight = getHeight();

        float cx = availableWidth  / 2f;
        float cy = availableHeight / 2f;
        // The radius is fixed at sw/25, e.g. 43.2 px at 1080 px, whatever the view size; the
        // shadow blur is 15.1 px at that width.
        float radius = CoroutineScopes.screenWidth(getContext()) / 25f;
        canvas.drawCircle(cx, cy, radius, shadowPaint);
    }
}
