/*
 * Draws a horizontal track with a filled progress part and a round knob, and turns touch drags
 * into a progress value between 0 and maxProgress. Touch events write currentProgress, call
 * invalidate so onDraw repaints from it, and report each new value to the listener, with
 * onTrackingStopped after the release value. The dragging flag is set on move and cleared on
 * release or cancel, and while it is set, setCurrentProgress ignores outside updates. mode selects
 * the drawing style, and seekColor and gradient are shared between setSeekBarColor and onDraw.
 */
package app.widget;

import app.tasks.CoroutineScopes;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;

public final class ProgressSeekBar extends View {
    public final Context context;
    public boolean dragging;

    /**
     * Cached gradient for mode 2, spanning the view's width at the moment it is built; it is
     * rebuilt only by setSeekBarColor, or in onDraw while it is still null.
     */
    public LinearGradient gradient;
    public long currentProgress;
    public long maxProgress;
    public final Paint paint;
    public ProgressChangeListener listener;
    public CustomScrollView scrollView;
    public int mode = 0; // 0：普通轨道 1：白色圆球 2：渐变轨道
    public int seekColor;

    public ProgressSeekBar(Context context) {
        super(context);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        maxProgress = 100;
        currentProgress = 50;
    }



    public long getCurrentProgress() {
        return currentProgress;
    }

    public long getMaxProgress() {
        return maxProgress;
    }



    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (context == null) return;
        int unit;
        if (context.getResources().getBoolean(R.bool.isLand))
            unit = CoroutineScopes.getScreenUnit(context) / 2;
        else unit = CoroutineScopes.getScreenUnit(context);
        float offX = this.mode != 0 ? 3.1f * unit / 100f : 0f; // 非 0 模式下背景左右各内缩 offX
        float radius = 1.1f * unit / 100f;                     // 轨道高度兼圆角（球半径基准）


        Paint p = this.paint;

        // The knob's shadow layer is set on this same Paint at the end of the previous draw;
        // clearing it here keeps the track and fill from being drawn with a shadow.
        p.clearShadowLayer();
        if (mode != 2) {
            p.setColor(Color.parseColor("#33787880"));   // 半透明灰作轨道底色
        } else {
            if (gradient == null) {
                // 渐变为“无色 -> seekColor”，用于 mode==2 的可变彩色轨道
                gradient = new LinearGradient(0, 0, getWidth(), 0,
                        0, seekColor, Shader.TileMode.CLAMP);
            }
            p.setShader(gradient);
        }

        canvas.drawRoundRect(
                offX, (getHeight() - radius) / 2f,
                getWidth() - offX, (getHeight() + radius) / 2f,
                radius, radius, p
        );

        /** 清除渐变避免污染后续绘制 */
        p.setShader(null);
        p.setColor(Color.parseColor("#4C4BC3"));          // 进度填充固定深蓝色
        // Example: width 400, currentProgress 50 and maxProgress 100 give 200. The clamp then
        // keeps it between 2 * offX and width - offX; in mode 0 offX is 0, so the range is 0 to
        // the full width.
        float progressWidth = (float) getWidth() * currentProgress / maxProgress;
        if (progressWidth < 2 * offX) {
            progressWidth = 2 * offX;
        } else if (progressWidth > getWidth() - offX) {
            progressWidth = getWidth() - offX;
        }
        // In mode 2 there is no separate fill; the gradient track alone carries the colour and
        // only the knob marks the position.
        if (mode != 2) {
            canvas.drawRoundRect(
                    offX, (getHeight() - radius) / 2f,
                    progressWidth - offX / 2f, (getHeight() + radius) / 2f,
                    radius, radius, p
            );
        }

        if (mode == 0) {
            if (dragging) {
                // While dragging, the mode 0 knob radius becomes 3.1 per cent of the screen unit;
                // unlike unit above, this value is not halved in landscape.
                radius = 3.1f * CoroutineScopes.getScreenUnit(getContext()) / 100f;
            }
            if (progressWidth < radius) {
                // 进度过小时，另在 radius 处画一个球
                canvas.drawCircle(radius, getHeight() / 2f, radius / 1.5f, p);
            } else if (progressWidth > getWidth() - radius) {
                progressWidth = getWidth() - radius;
            }

        } else {
            // mode != 0：绘制“实色小球”作为拖动头
            float r = radius * 2f;
            if (mode == 1) p.setColor(Color.WHITE);    // mode=1：球用白色
            else p.setColor(seekColor);                // 其他模式：球用进度色

            // 阴影小球（轻微投影）：半透明黑
            p.setShadowLayer(r, 0, 0, Color.parseColor("#30000000"));

            // 球半径基准改为 offX + r；靠近右边缘时夹紧，避免球超出右边
            radius = offX + r;
            // Example in portrait with a screen unit of 1000: offX 31, base radius 11, r 22, new
            // radius 53; on a 400 px view any progressWidth above 325 is moved to 347, and the
            // circle drawn has a radius of about 35.
            if (progressWidth >= radius && progressWidth > getWidth() - radius - r) {
                progressWidth = getWidth() - radius;
            }
        }
        // 小球画在进度位置末端（progressWidth），竖直居中
        canvas.drawCircle(progressWidth, getHeight() / 2f, radius / 1.5f, p);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // On touch down, scrolling of the scroll view is switched off for the whole
                // gesture and switched back on at ACTION_UP or ACTION_CANCEL.
                if (scrollView != null)
                    scrollView.setTouchDis(false);
                break;

            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    dragging = true;
                }
                // maxProgress * x / width is computed in float and truncated, so maxProgress 100,
                // x 150 and width 400 give 37. A finger left of the view gives a negative value
                // and one past the right edge gives more than maxProgress, and both are clamped
                // next.
                currentProgress = (int) (maxProgress * event.getX() / getWidth());
                if (currentProgress < 0) currentProgress = 0;
                else if (currentProgress > maxProgress) currentProgress = maxProgress;
                invalidate();

                if (listener != null)
                    listener.onProgressChanged(currentProgress);
                break;
            case MotionEvent.ACTION_UP:
                if (scrollView != null)
                    scrollView.setTouchDis(true);
                if (!dragging) {
                    dragging = true;
                }
                // The release position is applied before onTrackingStopped, so the listener gets
                // the final value first.
                currentProgress = (int) (maxProgress * event.getX() / getWidth());
                if (currentProgress < 0) currentProgress = 0;
                else if (currentProgress > maxProgress) currentProgress = maxProgress;
                invalidate();

                if (listener != null)
                    listener.onProgressChanged(currentProgress);
                if (listener != null)
                    listener.onTrackingStopped();

                // Cleared only after both callbacks, so setCurrentProgress calls made from inside
                // the listener during release are still ignored.
                dragging = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                if (scrollView != null)
                    scrollView.setTouchDis(true);
                dragging = false;
                break;
        }
        // Returning true for ACTION_DOWN is what makes the view receive the later move and up
        // events of the same gesture.
        return true;
    }

    public void setCurrentProgress(long currentProgress) {
        // While the user drags, outside updates are dropped so the knob does not jump away from
        // the finger; the dropped value is not kept for later.
        if (dragging) return;
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setCustomScrollView(CustomScrollView scrollView) {
        this.scrollView = scrollView;
    }

    public void setMaxProgress(long maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setOnSeekBarChangeListener(ProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setSeekBarColor(int color) {
        seekColor = color;
        // Before layout the width is 0 and no gradient is built here; onDraw then creates one from
        // seekColor if the field is still null.
        if (getWidth() > 0)
            gradient = new LinearGradient(0, 0, getWidth(), 0,
                    0, seekColor, Shader.TileMode.CLAMP);
        invalidate();
    }
}
