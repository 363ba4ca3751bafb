/*
 * A vertical slider view that stacks a full-size MaskProgressView with an optional icon pinned at
 * its foot. setProgress forwards the value to the bar and, when the icon is a PulseView, to the
 * icon as well. prepare, expand and collapse all work through the view's single
 * ViewPropertyAnimator. Because they share it, starting a drag cancels any running expand or
 * shrink, and a collapse picks up from whatever scale the view has reached.
 */
package widget.progress;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import app.callbacks.PanelHolder;
import app.controlcenter.panel.ControlCenterView;
import callbacks.SliderListener;

/**
 * The panel's brightness or volume slider: a rounded bar filled from the bottom by progress
 * (0..100) with an icon at its foot. SeekTouchListener (mode 0) drags it; a long press expands it.
 */
public final class VolumeSlider extends RelativeLayout {
    public final MaskProgressView progressBar;
    public View icon;
    public PanelHolder holder;
    public SliderCallback callback;
    public SliderListener sliderListener;
    public SliderBlockedListener blockedListener;
    /** The progress when the finger went down; drags move from it. */
    public int progressStart;
    public boolean expanded;

    public VolumeSlider(Context context, boolean rounded, int progressColor, int unit, int remainderColor) {
        super(context);
        // The unit value reaches the progress view only when rounded is true; otherwise it gets 0.
        progressBar = new MaskProgressView(context, rounded ? unit : 0, progressColor, remainderColor);
        // -1 by -1 is MATCH_PARENT in both directions, so the bar fills the slider and the icon is
        // drawn over it.
        addView(progressBar, -1, -1);
    }

    /** Puts icon (size px square) at the slider's foot in color. */
    public void setIcon(View icon, int size, int color) {
        // Removing the previous icon keeps repeated calls from stacking several icons at the foot.
        if (this.icon != null) {
            removeView(this.icon);
        }
        this.icon = icon;
        if (icon instanceof PulseView) {
            ((PulseView) icon).setColor(color);
        }
        LayoutParams params = new LayoutParams(size, size);
        params.addRule(CENTER_HORIZONTAL);
        params.addRule(ALIGN_PARENT_BOTTOM);
        // The bottom margin is half the icon size, so a 40 px icon sits 20 px above the slider's
        // lower edge.
        params.setMargins(0, 0, 0, size / 2);
        addView(icon, params);
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
        // A PulseView icon follows the same progress as the bar, so both update in one call.
        if (icon instanceof PulseView) {
            ((PulseView) icon).setProgress(progress);
        }
    }

    /** A drag starts: a running expand or shrink stops where it is. */
    public void prepare() {
        // Cancelling leaves the scale where it is, so a drag is not fought by a running expand or
        // shrink.
        animate().cancel();
    }

    /** Long press: the slider grows over the panel. */
    public void expand(ControlCenterView panel) {
        expanded = true;
        // Brought to front so the enlarged slider draws over its siblings rather than under them.
        bringToFront();
        // With the pivot at the centre, the 1.4x growth spreads evenly on all four sides.
        setPivotX(getWidth() / 2f);
        setPivotY(getHeight() / 2f);
        animate().scaleX(1.4f).scaleY(1.4f).setDuration(200L).start();
    }

    public void collapse() {
        expanded = false;
        // The animation starts from the current scale, which may be part way through an expand.
        animate().scaleX(1f).scaleY(1f).setDuration(200L).start();
    }
}
