/*
 * Window-insets listener that pads a view's bottom by the height of the navigation bar. Only the
 * bottom is changed, and the insets are passed on unchanged.
 */
package insets;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener; kind picks the behaviour. Kind 20 (BasesActivity.applyWindowsInsert)
 * keeps the view clear of the navigation bar once the screen draws edge to edge.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final int kind;

    public InsetsListener(int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
        // Only the bottom padding is replaced, by the navigation bar's height, and the other sides
        // keep their padding. Repeated inset passes overwrite the value rather than adding to it.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bars.bottom);
        // Returns the insets unconsumed, so the view's children still receive them.
        return insets;
    }
}
