/*
 * Draws a vertical level meter into an offscreen bitmap and copies it onto the view. Each frame
 * clears the bitmap and draws a white rounded rectangle as the shape. The lower part, up to the
 * progress percentage, is then painted in the progress colour with SRC_IN. The rest above it gets
 * the remainder colour, so colour shows only inside the rounded shape.
 */
package widget.progress;

import app.tasks.CoroutineScopes;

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

public final class MaskProgressView extends View {
    public int progress = 40;

    public final Paint paint;
    public final Rect clipRect = new Rect();
    public final PorterDuffXfermode xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);

    public Bitmap maskBitmap;
    public Canvas maskCanvas;
    public RectF bounds;

    public float cornerRadius;
    public final int progressColor;
    public int remainderColor;

    public MaskProgressView(Context context, int cornerRadius, int progressColor, int remainderColor) {
        super(context);

        this.remainderColor = remainderColor;

        // A zero radius argument is replaced by the screen width before scaling, so the default
        // corners follow the device width.
        if(cornerRadius == 0)
            cornerRadius = CoroutineScopes.getScreenWidth(context);

        this.progressColor = progressColor;
        // The radius is scaled by 9.24/180; for example, 1080 becomes 1080 * 9.24 / 180 = 55.44
        // pixels.
        this.cornerRadius = cornerRadius * 9.24f / 180;


        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
    }

    public int getProgress() {
        return progress;
    }
    
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The mask is rebuilt when missing or when the width or height changes.
        if(bounds == null || maskBitmap == null || maskBitmap.getHeight() != getHeight()
                || maskBitmap.getWidth() != getWidth()){
            // The pivot is centred so any scale or rotation applied to the view acts around its
            // middle.
            setPivotX(getWidth() / 2f);
            setPivotY(getHeight() / 2f);
            bounds = new RectF(0, 0, getWidth(), getHeight());
            maskBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            maskCanvas = new Canvas(maskBitmap);

            paint.setColor(Color.BLACK);
            maskCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
        }
        
        // The whole bitmap is cleared each frame so the previous level does not show through.
        maskCanvas.drawColor(0, PorterDuff.Mode.CLEAR);

        // The xfermode is reset because the paint still carries SRC_IN from the previous frame;
        // without this the white shape would not be drawn plainly.
        paint.setXfermode(null);
        paint.setColor(Color.WHITE);
        maskCanvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);

        // The split line is measured from the top; for example, progress 40 with height 200 gives
        // (1 - 0.4) * 200 = 120, so rows 120 to 200 get the progress colour. Progress is not
        // clamped here.
        int positionY = (int) ((1 - (float) progress / 100) * getHeight());

        // SRC_IN keeps each coloured rectangle only where the white rounded shape exists, leaving
        // the corners transparent.
        paint.setXfermode(xfermode);
        paint.setColor(progressColor);
        clipRect.set(0, positionY, getWidth(), getHeight());
        maskCanvas.drawRect(clipRect, paint);

        paint.setColor(remainderColor);
        clipRect.set(0, 0, getWidth(), positionY);
        maskCanvas.drawRect(clipRect, paint);

        canvas.drawBitmap(maskBitmap, 0, 0, null);
    }

    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }
}
