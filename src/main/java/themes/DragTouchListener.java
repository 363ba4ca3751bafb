/*
 * Each click hands the card's slot and drawable to onSelected first, then updates the chooser, so
 * the callback runs before the new mark appears.
 */
package themes;

import android.view.View;

import com.calrinia.galnovio.screen.activity.CustomControlLambda;

import selection.ThemeChooser;

/**
 * One listener per theme card, index 0 to 3: the callback gets the 1-based slot and the card's
 * drawable, then the chooser stores the drawable and refreshes.
 */
public final class DragTouchListener implements View.OnClickListener {
    public final CustomControlLambda onSelected;
    public final ThemeChooser owner;
    public final int index;

    public DragTouchListener(CustomControlLambda onSelected, ThemeChooser owner, int index) {
        this.onSelected = onSelected;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // index must be 0 to 3 or the THEMES lookup throws; index 0 gives slot 1 and the green
        // card.
        int resId = ThemeChooser.THEMES[this.index];
        this.onSelected.onSelected(this.index + 1, resId);
        this.owner.selectedResId = resId;
        this.owner.updateSelection();
    }
}
