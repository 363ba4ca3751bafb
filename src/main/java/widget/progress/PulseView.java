/*
 * Base view that pulses when its progress reaches full. It owns a fill paint whose stroke width
 * scales with the screen width. An animator grows the view by 17 percent and shrinks it back.
 * setProgress caps values at 100, redraws on any change, and starts one pulse when the value lands
 * on 100.
 */
package widget.progress;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public abstract class PulseView extends View {
    public final Paint paint;
    public final AnimatorSet pulseAnimator;
    public int progress;

    public PulseView(Context context) {
        super(context);

        // Scales both axes from 1 to 1.17 over 200 ms; one reversed repeat brings it back, so a
        // pulse lasts about 400 ms.
        ObjectAnimator mPulseAnimator = ObjectAnimator.ofPropertyValuesHolder(this,
                PropertyValuesHolder.ofFloat(View.SCALE_X, 1f, 1.17f),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, 1f, 1.17f)
        );
        mPulseAnimator.setDuration(200);
        mPulseAnimator.setRepeatCount(1);
        mPulseAnimator.setRepeatMode(ValueAnimator.REVERSE);
        mPulseAnimator.setInterpolator(new DecelerateInterpolator());

        pulseAnimator = new AnimatorSet();
        pulseAnimator.play(mPulseAnimator);

        // boolean resource choosing half of the screen width
        int enableSeekBarWidth = context.getResources().getBoolean(2131034119) ?
                context.getResources().getDisplayMetrics().widthPixels / 2 : context.getResources().getDisplayMetrics().widthPixels;

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        // The stroke width is 1/200 of the chosen width; for example, 1080 pixels gives 5.4.
        paint.setStrokeWidth((float) enableSeekBarWidth / 200);
        // A translucent grey is the default until setColor replaces it.
        paint.setColor(Color.parseColor("#e0aaaaaa"));
    }

    public void setColor(int color){
        paint.setColor(color);
        invalidate();
    }

    public void setProgress(int progressValue) {
        // An unchanged value does nothing: no redraw and no pulse.
        if (progress != progressValue) {
            // Values above 100 are capped, so 120 is stored as 100; negative values pass through
            // unchanged.
            progress = Math.min(progressValue, 100);
            invalidate();

            // The pulse starts only when it is not already running, so a pulse in progress is
            // never restarted.
            if(progress == 100 && !pulseAnimator.isRunning()){
                pulseAnimator.start();
            }
        }
    }
}
