/*
 * Draws image scaled about the view's centre. frameRunnable, posted on a main-thread Handler,
 * advances frame every 20 ms and invalidates, and onDraw reads frame and animating to pick the
 * scale. The runnable never sets animating to true, so whoever posts it must do so for the size
 * change to show; the runnable clears animating once frame reaches FRAMES.
 */
package app.widget2;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The focus tile's icon: draws image, and on a change plays a short shrink-and-grow over FRAMES
 * frames, swapping to the new state's image half way.
 */
public final class IconImageView extends View {
    public static final int FRAMES = 10;
    public boolean expanded;
    public boolean animating;
    public int frame;
    public Drawable image;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable frameRunnable = new Runnable() {
        @Override
        public void run() {
            if (frame == FRAMES / 2) {
                // At frame 5 of 10, where the image is drawn smallest, the image is reloaded for
                // the current value of expanded.
                image = loadImage(expanded ? 2131231270 : 2131231269);
            }
            frame++;
            invalidate();
            if (frame < FRAMES) {
                handler.postDelayed(this, 20L);
            } else {
                animating = false;
            }
        }
    };

    public IconImageView(Context context) {
        super(context);
        image = loadImage(2131231269);
    }

    public Drawable loadImage(int res) {
        return getContext().getDrawable(res);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (image == null) {
            return;
        }
        // Scale 1 at the ends, 0.6 in the middle of the animation.
        float scale = animating ? 0.6f + 0.4f * Math.abs(frame - FRAMES / 2f) / (FRAMES / 2f) : 1f;
        // Example: frame 3 gives 0.6 + 0.4 × 2 / 5 = 0.76, so a 100-pixel-wide view draws the
        // image 76 pixels wide with a left offset of 12.
        int w = (int) (getWidth() * scale);
        int h = (int) (getHeight() * scale);
        int left = (getWidth() - w) / 2;
        int top = (getHeight() - h) / 2;
        image.setBounds(left, top, left + w, top + h);
        image.draw(canvas);
    }
}
