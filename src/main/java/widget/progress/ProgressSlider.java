/*
 * Wraps a ring progress view that fills the whole slider and routes touches to a SeekTouchListener
 * holding this slider. setProgress keeps the ring and the optional level text in step.
 */
package widget.progress;

import android.content.Context;
import android.widget.RelativeLayout;

import app.controlcenter.panel.ControlCenterView;
import app.controlcenter.panel.ControlListener;

/**
 * One stream's slider on the volume page: a rounded bar filled from the bottom (0..100) and its
 * level; SeekTouchListener (mode 1) drags it and tells onProgressChange.
 */
public final class ProgressSlider extends RelativeLayout {
    public final RingProgressView progressBig;
    public LevelIndicator levelIndicator;
    public ControlListener onProgressChange;
    public int progressStart;

    public ProgressSlider(Context context) {
        super(context);
        progressBig = new RingProgressView(context);
        // -1 is MATCH_PARENT for both width and height.
        addView(progressBig, -1, -1);
        setOnTouchListener(new SeekTouchListener(context, new ProgressHolder(this)));
    }

    public ControlListener getOnProgressChange() {
        return onProgressChange;
    }

    public void setOnProgressChange(ControlListener listener) {
        this.onProgressChange = listener;
    }

    public RingProgressView getProgressBig() {
        return progressBig;
    }

    public int getProgressStart() {
        return progressStart;
    }

    public void setProgressStart(int progressStart) {
        this.progressStart = progressStart;
    }

    /** A drag starts: a running expand or shrink stops where it is. */
    public void resetProgress() {
        // Cancelling keeps the scale wherever the animation had reached.
        animate().cancel();
    }

    public void setProgress(int progress) {
        progressBig.setProgress(progress);
        // levelIndicator is assigned from outside and stays null until then, so progress can be
        // set before it exists.
        if (levelIndicator != null) {
            levelIndicator.setPercent(progress);
        }
    }

    /** Long press: the slider grows over the page. */
    public void expand(ControlCenterView panel) {
        bringToFront();
        // bringToFront runs first so the grown slider draws over its siblings; it then scales to
        // 1.2 times in 200 ms.
        animate().scaleX(1.2f).scaleY(1.2f).setDuration(200L).start();
    }
}
