/*
 * Window-insets listener that switches on kind. Kind 22 pads all four sides by the system bars,
 * and every other kind leaves the view alone.
 */
package insets;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener; the kind says which screen's view it pads. Kind 22: the start theme
 * step's container keeps clear of the status and navigation bars.
 */
public final class SeekBarListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public SeekBarListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        switch (this.kind) {
            case 22: {
                androidx.core.graphics.Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // All four sides take the bar sizes, which replaces any earlier padding rather
                // than adding to it, so repeated passes don't grow it.
                view.setPadding(bars.left, bars.top, bars.right, bars.bottom);
                // The insets are returned unconsumed, so the children still see them.
                return insets;
            }
            // Any other kind leaves the padding untouched.
            default:
                return insets;
        }
    }
}
