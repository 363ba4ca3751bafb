/*
 * A toggle tile that writes the system auto-rotate setting and mirrors the resulting lock state in
 * its icons, its background and a lock icon on the control panel. toggle() checks the permission,
 * writes the setting and then calls setLocked() with animation. setLocked() can also be called
 * alone to sync the tile without writing anything. The panel icon is updated only after
 * setLockChangeListener() has supplied a listener.
 */
package app.widget2;

import app.tasks.CoroutineScopes;

import app.controlcenter.panel.ControlCenterView;
import app.controlcenter.panel.PanelLockListener;

import com.calrinia.galnovio.util.DoNotDisturbUtil;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.provider.Settings;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

public final class RotationLockTile extends ToggleTile {

    public final AnimatorSet lockAnimator;
    public final AnimatorSet unlockAnimator;
    public final TransitionDrawable background;
    public final ImageView lockIcon;

    public LockChangeListener listener;

    public RotationLockTile(Context context, int unit, int defaultColor) {
        super(context, unit, defaultColor);

        lockIcon = new ImageView(context);

        // Padding is 4.4 percent of the unit, truncated: unit 250 gives 11 pixels.
        final int padding = (int) (4.4f * unit / 100);
        lockIcon.setPadding(padding, padding, padding, padding);

        // Added after the base icon, so it is drawn above it, and -1 makes it fill the tile in
        // both directions.
        addView(lockIcon, -1, -1);

        icon.setImageResource(2131231228);
        lockIcon.setImageResource(2131231230);

        ObjectAnimator rotateRight = ObjectAnimator.ofPropertyValuesHolder(lockIcon, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 20f)});
        rotateRight.setDuration(400L);
        rotateRight.setRepeatCount(1);
        rotateRight.setRepeatMode(ValueAnimator.REVERSE);
        rotateRight.setInterpolator(new DecelerateInterpolator());
        unlockAnimator = new AnimatorSet();
        unlockAnimator.play(rotateRight);

        ObjectAnimator rotate360 = ObjectAnimator.ofPropertyValuesHolder(lockIcon, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.ROTATION, 0f, 360f)});
        rotate360.setDuration(500L);
        rotate360.setInterpolator(new DecelerateInterpolator());
        lockAnimator = new AnimatorSet();
        lockAnimator.play(rotate360);

        float radius = 35 * unit / 100;
        background = new TransitionDrawable(new Drawable[]{CoroutineScopes.roundedBackground(radius,
                defaultColor), CoroutineScopes.roundedBackground(
                radius, Color.parseColor("#c3ffffff"))});
        // Replaces the plain rounded background that ToggleTile's constructor set. A later
        // setTileColor() call would swap the transition out and lose the fade.
        setBackground(background);
    }

    @Override
    public final void toggle() {
        if (DoNotDisturbUtil.hasPermission(getContext())) {
            // When currently locked it writes 1, turning accelerometer rotation on; when unlocked
            // it writes 0. This matches the state flipped just below.
            int newSetting = locked ? 1 : 0;
            Settings.System.putInt(getContext().getContentResolver(), Settings.System.ACCELEROMETER_ROTATION,
                    newSetting);
            // The tile state flips only after the write. If the permission check fails, neither
            // the setting nor the tile changes.
            setLocked(!locked, true);
        }
    }

    /**
     * False at construction, matching the unlocked images the constructor sets. Nothing here reads
     * the system setting, so a caller must call setLocked() to sync it.
     */
    public boolean locked;

    public final void setLocked(boolean locked, boolean withAnimation) {
        // The panel icon is set on every call, even when the state is unchanged, so repeating
        // setLocked() refreshes it.
        if (this.listener != null) {
            ControlCenterView controlPanel = ((PanelLockListener) this.listener).panel;
            ImageView bottomLockIcon = controlPanel.binding.rotationLockIcon;
            if (locked) {
                // 0 is View.VISIBLE and 8 is View.GONE.
                bottomLockIcon.setVisibility(0);
            } else {
                bottomLockIcon.setVisibility(8);
            }
        }
        // Guarding on a real change keeps a repeated state from re-running the transition, which
        // would otherwise reverse a fade already completed.
        if (this.locked != locked) {
            this.locked = locked;
            ImageView i2 = lockIcon;
            ImageView topIcon = icon;
            TransitionDrawable transitionBackground = background;
            AnimatorSet animatorSet = unlockAnimator;
            AnimatorSet animatorSet2 = lockAnimator;

            if (locked) {
                transitionBackground.startTransition(300);
                topIcon.setImageResource(2131231229);
                i2.setImageResource(2131231231);
                if (withAnimation) {
                    if (animatorSet2.isRunning()) {
                        // Cancelling the opposite animation first keeps two animators from
                        // rotating the same icon at once.
                        animatorSet2.cancel();
                    }
                    // Locking plays the 20-degree wobble held in unlockAnimator, while unlocking
                    // plays the full spin held in lockAnimator.
                    animatorSet.start();
                    return;
                }
                return;
            }
            // Fades back to the base-color layer over 300 ms.
            transitionBackground.reverseTransition(300);
            topIcon.setImageResource(2131231228);
            i2.setImageResource(2131231230);
            if (withAnimation) {
                if (animatorSet.isRunning()) {
                    animatorSet.cancel();
                }
                animatorSet2.start();
            }
        }
    }

    public void setLockChangeListener(LockChangeListener listenerRef) {
        this.listener = listenerRef;
    }
}
