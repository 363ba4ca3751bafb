/*
 * A tile that replaces the inherited icon with an IconImageView and tracks an expanded flag.
 * setExpanded fades the background between the passed alpha color and a lighter one over 300 ms.
 * It then either restarts the icon's frame animation or swaps the icon's image straight away.
 */
package app.widget2;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.RelativeLayout;

public final class ExpandableView extends ToggleTile {

    public final IconImageView iconView;

    public final TransitionDrawable transition;

    public ExpandableView(Context context, int largestWidth, int alpha) {
        super(context, largestWidth, alpha);
        // The parent's icon is removed so that only iconView fills the tile.
        removeView(icon);

        // Padding is 23/400 of the width, e.g. 1080 * 23 / 400 = 62.1, giving 62 pixels.
        int padding = (int) (largestWidth * 23 / 400);
        setPadding(padding, padding ,padding ,padding);

        iconView = new IconImageView(context);
        addView(iconView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT));

        float bgWidth = largestWidth * 35 / 100;
        Drawable drawable = CoroutineScopes.createBackground(bgWidth, alpha);
        Drawable drawable2 = CoroutineScopes.createBackground(bgWidth, Color.parseColor("#c3ffffff"));
        transition = new TransitionDrawable(new Drawable[]{drawable, drawable2});
        setBackground(transition);
    }

    public boolean expanded = false;

    public final void setExpanded(boolean expanded, boolean animate) {
        // The background transition runs only on a real state change, so repeated calls with the
        // same value neither restart nor reverse it; the icon below is updated on every call.
        if (this.expanded != expanded) {
            this.expanded = expanded;
            if (expanded) {
                transition.startTransition(300);
            } else {
                transition.reverseTransition(300);
            }
        }

        iconView.expanded = expanded;
        // Either run the icon's frame animation or swap the image at once
        if (animate) {
            iconView.animating = true;
            iconView.frame = 0;
            // Resetting frame to 0 before posting the runnable starts the icon animation from its
            // first frame each time.
            iconView.handler.post(iconView.frameRunnable);
        } else {
            iconView.image = iconView.loadImage(expanded ? 2131231270 : 2131231269);
            iconView.invalidate();
        }
    }

}
