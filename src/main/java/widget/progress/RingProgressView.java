/*
 * Draws a vertical level meter with fixed colours into an offscreen bitmap. The corner radius is
 * derived from the screen width, or half of it depending on a boolean resource. Each frame clears
 * the bitmap and draws a white rounded shape. It then paints translucent white below the progress
 * line and translucent black above it with SRC_IN, so colour stays inside the rounded shape.
 */
package widget.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

public final class RingProgressView extends View {
    public float cornerRadius;
    public int progress = 40;

    public final Paint paint;
    public final Rect clipRect = new Rect();
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public RectF bounds;


    public RingProgressView(Context context) {
        super(context);

        // boolean resource choosing half of the screen width
        int width = context.getResources().getBoolean(2131034119) ? context.getResources().getDisplayMetrics().widthPixels / 2 : context.getResources().getDisplayMetrics().widthPixels;
        // For example, a 1080-pixel width gives 9.24 * 1080 / 180 = 55.44; with the resource true,
        // 540 gives 27.72.
        cornerRadius = 9.24f * width / 180;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getProgress() {
        return progress;
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The mask is built on the first draw. After that it is rebuilt only when the view's
        // height differs from the bitmap's height.
        if(bounds == null || (maskBitmap != null && maskBitmap.getHeight() != getHeight())){
            // The pivot is centred so any scaling of the view acts around its middle.
            setPivotX(getWidth() / 2f);
            setPivotY(getHeight() / 2f);
            bounds = new RectF(0, 0, getWidth(), getHeight());
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);

            paint.setColor(Color.BLACK);
            maskCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
        
        // The bitmap is cleared each frame so the previous level does not remain.
        maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // The xfermode left over from the last frame is removed so the white shape draws normally.
        paint.setXfermode(null);
        paint.setColor(Color.WHITE);
        maskCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // With the default progress of 40 and a height of 300, the line sits at (1 - 0.4) * 300 =
        // 180; the area below it is filled.
        int positionY = (int) ((1 - (float) progress / 100) * getHeight());

        // SRC_IN limits both fills to the white rounded area, keeping the corners transparent.
        paint.setXfermode(xfermode);
        paint.setColor(Color.parseColor("#e0ffffff"));
        clipRect.set(0, positionY, getWidth(), getHeight());
        maskCanvas.drawRect(clipRect, paint);

        paint.setColor(Color.parseColor("#99000000"));
        clipRect.set(0, 0, getWidth(), positionY);
        maskCanvas.drawRect(clipRect, paint);

        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    /**
     * The new radius takes effect on the next frame's white shape drawing.
     */
    public void setRa(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }
}
