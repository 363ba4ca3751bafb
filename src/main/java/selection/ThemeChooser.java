/*
 * Holds the chosen drawable and repaints the chooser from it; binding must be set to a
 * ChooseThemeBinding before updateSelection runs, or the cast fails.
 */
package selection;

import android.widget.FrameLayout;

import chooser.ChooseThemeBinding;

import com.calrinia.galnovio.R;

/**
 * State of the start theme chooser: the chosen card's drawable (-1 for none), shown in the
 * preview and marked on its card.
 */
public final class ThemeChooser {
    /**
     * Card drawables in card order, index 0 to 3.
     */
    public static final int[] THEMES = {R.drawable.card_custom_green, R.drawable.card_custom_red, R.drawable.card_custom_blue, R.drawable.card_custom_black};
    public Object binding;
    public int selectedResId = -1;

    public final void updateSelection() {
        ChooseThemeBinding chooseTheme = (ChooseThemeBinding) this.binding;
        // With -1 the preview keeps whatever image it already shows.
        if (this.selectedResId != -1) {
            chooseTheme.ivCustom.setImageResource(this.selectedResId);
        }
        // The cards must stay in THEMES order, since the loop pairs them by index.
        FrameLayout[] cards = {chooseTheme.themeDefault1, chooseTheme.themeDefault2, chooseTheme.themeDefault3, chooseTheme.themeDefault4};
        for (int index = 0; index < cards.length; index++) {
            boolean selected = THEMES[index] == this.selectedResId;
            cards[index].setSelected(selected);
            // Background 0 removes the mark from every other card, so choosing blue marks only
            // card 2.
            cards[index].setBackgroundResource(selected ? R.drawable.bg_selected : 0);
        }
    }
}
