/*
 * Two-image switch that stacks an off image under an on image and crossfades their alpha over 100
 * ms when the state changes. setChecked sets an explicit state and toggle flips the current one;
 * both start the fade, attach a SwitchAnimationListener with a code for that path, then report the
 * new state to the registered StateListener at once, without waiting for the animation to end.
 */
package com.calrinia.galnovio.controlcenter.custom;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.calrinia.galnovio.R;

import app.widget.SwitchAnimationListener;
import app.widget.StateListener;

public class CustomSwitch extends RelativeLayout {
    public final ImageView offImage;
    public final ImageView onImage;
    /**
     * Boxed state that starts null, so the first setChecked with true or false always runs, while
     * toggle needs a state set first because it unboxes this field.
     */
    public Boolean checked;
    public StateListener listener;
    public CustomSwitch(Context context, AttributeSet attrs)
    {
        super(context, attrs, 0, 0);
        onImage = new ImageView(context);
        onImage.setImageResource(R.drawable.ic_switch_on);
        offImage = new ImageView(context);
        offImage.setImageResource(R.drawable.ic_switch_off);
        // Both images fill the layout (-1 is MATCH_PARENT); the on image is added last so it draws
        // on top, and it starts invisible.
        addView(offImage, -1, -1);
        addView(onImage, -1, -1);
        onImage.setVisibility(View.INVISIBLE);
    }

    public void setOnCheckedChange(StateListener listener) {
        this.listener = listener;
    }

    public void setChecked(Boolean isChecked) {
        // Returns early when the same state is set again, so neither the fade nor the listener
        // fires twice.
        if (this.checked == isChecked) {
            return;
        }
        this.checked = isChecked;
        if (checked) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(ObjectAnimator.ofFloat(onImage, View.ALPHA, 0f, 1f), ObjectAnimator.ofFloat(offImage, View.ALPHA, 1f, 0f));
            animatorSet.addListener(new SwitchAnimationListener(this, 0));
            animatorSet.start();
        } else {
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.setDuration(100);
            animatorSet2.setInterpolator(new LinearInterpolator());
            animatorSet2.playTogether(ObjectAnimator.ofFloat(onImage, View.ALPHA, 1f, 0f), ObjectAnimator.ofFloat(offImage, View.ALPHA, 0f, 1f));
            animatorSet2.addListener(new SwitchAnimationListener(this, 1));
            animatorSet2.start();
        }

        StateListener stateListener = this.listener;

        if (stateListener != null) {
            stateListener.onStateChanged(checked);
        }
    }

    public final void toggle() {
        // Flips and assigns in one step and branches on the new value: a switch that was on fades
        // to off with code 3, one that was off fades on with code 2.
        if (!(checked = !checked)) {
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(100);
            animatorSet.setInterpolator(new LinearInterpolator());
            animatorSet.playTogether(ObjectAnimator.ofFloat(onImage, View.ALPHA, 1f, 0f), ObjectAnimator.ofFloat(offImage, View.ALPHA, 0f, 1f));
            animatorSet.addListener(new SwitchAnimationListener(this, 3));
            animatorSet.start();
        } else {
            AnimatorSet animatorSet2 = new AnimatorSet();
            animatorSet2.setDuration(100);
            animatorSet2.setInterpolator(new LinearInterpolator());
            animatorSet2.playTogether(ObjectAnimator.ofFloat(onImage, View.ALPHA, 0f, 1f), ObjectAnimator.ofFloat(offImage, View.ALPHA, 1f, 0f));
            animatorSet2.addListener(new SwitchAnimationListener(this, 2));
            animatorSet2.start();
        }
        StateListener stateListener = this.listener;

        if (stateListener != null) {
            stateListener.onStateChanged(checked);
        }
    }
}
