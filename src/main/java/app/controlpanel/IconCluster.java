/*
 * Lays out three small icons in a relative layout: one at the top start, one after it at the top
 * end, and one under it at the bottom start. Each icon gets a rounded background in a selected
 * color or a fixed off color. All sizes come from one size value, which is either passed in or
 * taken from the screen width when it is 0.
 */
package app.controlpanel;

import app.tasks.CoroutineScopes;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.RelativeLayout;

public final class IconCluster extends RelativeLayout {

    public final ImageView topIcon;
    public final ImageView rightIcon;
    public final ImageView bottomIcon;
    public final int size;

    public IconCluster(Context context, int size) {
        super(context);
        // A size of 0 means: derive it from the screen width
        if (size == 0) {
            int screenWidth = CoroutineScopes.getScreenWidth(context);
            // When the boolean resource is true, only half the width is used, so a 1080 px screen
            // gives 540.
            size = context.getResources().getBoolean(2131034119) ? screenWidth / 2 : screenWidth;
        }
        this.size = size;

        // For size 1080: iconSize is 151 and each icon is 75 px square. padding is 43, topIcon's
        // inner padding is 10, the other two icons use 14, and the gaps between icons are 5.
        int iconSize = (size * 14) / 100;
        int padding = size / 25;
        int internalPadding = padding / 4;

        topIcon = new ImageView(context);
        topIcon.setPadding(internalPadding, internalPadding, internalPadding, internalPadding);
        topIcon.setImageResource(2131231184);
        // Ids 123 to 125 only need to be unique among this layout's children, because that is
        // where the END_OF and BELOW rules look them up.
        topIcon.setId(123);
        LayoutParams layoutParams = new LayoutParams(iconSize / 2, iconSize / 2);
        layoutParams.addRule(ALIGN_PARENT_TOP);
        layoutParams.addRule(ALIGN_PARENT_START);
        this.addView(topIcon, layoutParams);

        rightIcon = new ImageView(context);
        rightIcon.setPadding(padding / 3, padding / 3, padding / 3, padding / 3);
        rightIcon.setImageResource(2131231273);
        rightIcon.setId(124);
        LayoutParams layoutParams2 = new LayoutParams(iconSize / 2, iconSize / 2);
        layoutParams2.addRule(END_OF, topIcon.getId());
        layoutParams2.addRule(ALIGN_PARENT_TOP);
        layoutParams2.addRule(ALIGN_PARENT_END);
        layoutParams2.setMargins(padding / 8, 0, 0, 0);
        this.addView(rightIcon, layoutParams2);

        bottomIcon = new ImageView(context);
        bottomIcon.setPadding(padding / 3, padding / 3, padding / 3, padding / 3);
        bottomIcon.setImageResource(2131231222);
        bottomIcon.setId(125);
        LayoutParams layoutParams3 = new LayoutParams(iconSize / 2, iconSize / 2);
        layoutParams3.addRule(BELOW, topIcon.getId());
        layoutParams3.addRule(ALIGN_PARENT_START);
        layoutParams3.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams3.setMargins(0, padding / 8, 0, 0);
        this.addView(bottomIcon, layoutParams3);

        // The icons start unselected; -1 is unused when isSelected is false.
        applyBackground(topIcon, false, -1);
        applyBackground(rightIcon, false, -1);
        applyBackground(bottomIcon, false, -1);
    }

    /** The hotspot icon, as the connectivity receiver names it. */
    public ImageView getTile() {
        return bottomIcon;
    }

    public void setTileState(ImageView icon, boolean isSelected, int selectedColor) {
        applyBackground(icon, isSelected, selectedColor);
    }

    public final void applyBackground(ImageView icon, boolean isSelected, int selectedColor) {
        // The radius is a quarter of the whole cluster size, not of one icon, so size 1080 gives
        // 270.0.
        float corners = (size * 25) / 100.0f;
        if (isSelected) {
            icon.setBackground(CoroutineScopes.roundedDrawable(corners, selectedColor));
        } else {
            icon.setBackground(CoroutineScopes.roundedDrawable(corners, Color.parseColor("#30ffffff")));
        }
    }

}
