/*
 * An animator listener that, when an animation on a CustomSwitch ends, leaves exactly one of its
 * on and off images visible, chosen by the mode fixed at construction.
 */
package app.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.calrinia.galnovio.controlcenter.custom.CustomSwitch;

public final class SwitchAnimationListener extends AnimatorListenerAdapter {

    public final CustomSwitch switchView;
    public final int mode;

    public SwitchAnimationListener(final CustomSwitch customSwitch, final int mode) {
        super();
        this.mode = mode;
        this.switchView = customSwitch;
    }

    @Override
    public final void onAnimationEnd(final Animator animation) {
        // Modes 0 and 2 show the on image, while mode 1 and every other value show the off image.
        // The hidden image is set INVISIBLE rather than GONE, so it keeps its space in the layout.
        switch (this.mode) {
            case 0:
                super.onAnimationEnd(animation);
                this.switchView.onImage.setVisibility(View.VISIBLE);
                this.switchView.offImage.setVisibility(View.INVISIBLE);
                return;
            case 1:
                super.onAnimationEnd(animation);
                this.switchView.onImage.setVisibility(View.INVISIBLE);
                this.switchView.offImage.setVisibility(View.VISIBLE);
                return;
            case 2:
                super.onAnimationEnd(animation);
                this.switchView.onImage.setVisibility(View.VISIBLE);
                this.switchView.offImage.setVisibility(View.INVISIBLE);
                return;
            default:
                super.onAnimationEnd(animation);
                this.switchView.onImage.setVisibility(View.INVISIBLE);
                this.switchView.offImage.setVisibility(View.VISIBLE);
        }
    }
}
