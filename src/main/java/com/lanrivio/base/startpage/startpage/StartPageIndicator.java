/*
 * Shows a row of round dots for a pager: setItemCount builds the dots from the current size,
 * spacing and unfocused colour, and setFocusedItem recolours them so that only the focused index
 * uses focusedColor.
 */
package com.lanrivio.base.startpage.startpage;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

public final class StartPageIndicator extends LinearLayout {
    public int itemCount;
    public int itemSize = 20;
    public int itemSpacing = 5;
    /**
     * These are defaults only; BaseStartPageActivity overwrites the size, spacing and both
     * colours.
     */
    public int focusedColor = -7829368;
    public int unfocusedColor = -12303292;
    /**
     * -1 matches no child, so every dot uses unfocusedColor until a real index is set.
     */
    public int focusedItem = -1;

    public StartPageIndicator(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    public final int getFocusedItem() {
        return this.focusedItem;
    }

    public final int getItemCount() {
        return this.itemCount;
    }

    /**
     * Only children whose background is a GradientDrawable are recoloured; all others are skipped.
     */
    public final void setFocusedItem(int focusedItem) {
        this.focusedItem = focusedItem;
        int childCount = getChildCount();
        for (int index = 0; index < childCount; index++) {
            Drawable background = getChildAt(index).getBackground();
            GradientDrawable gradientDrawable = null;
            if (background instanceof GradientDrawable) {
                gradientDrawable = (GradientDrawable) background;
            }
            if (gradientDrawable != null) {
                gradientDrawable.setColor(index == this.focusedItem ? this.focusedColor : this.unfocusedColor);
            }
        }
    }

    /**
     * Appends itemCount new dots after any existing children without removing them; a margin of
     * itemSpacing on each side puts 2 × itemSpacing between neighbours, for example 10 px for 5 px
     * spacing.
     */
    public final void setItemCount(int itemCount) {
        this.itemCount = itemCount;
        for (int index = 0; index < itemCount; index++) {
            View view = new View(getContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.itemSize, this.itemSize);
            layoutParams.setMarginStart(this.itemSpacing);
            layoutParams.setMarginEnd(this.itemSpacing);
            view.setLayoutParams(layoutParams);
            GradientDrawable gradientDrawable = new GradientDrawable();
            // Shape 1 is GradientDrawable's oval shape, which makes the dots round.
            gradientDrawable.setShape(1);
            gradientDrawable.setColor(this.unfocusedColor);
            view.setBackground(gradientDrawable);
            addView(view);
        }
    }
}
