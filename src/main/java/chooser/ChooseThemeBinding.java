/*
 * Holds the chooser's views exactly as passed, with no lookups. The four images and the four
 * frames are separate parameters, so the caller must keep each ivThemeN paired with the
 * themeDefaultN of the same number. If two arguments are swapped, one theme's image shows in
 * another's frame and nothing here catches it. ivCustom and chooseTxt stand apart from the four
 * pairs.
 */
package chooser;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the start theme chooser (view_choose_theme): four theme cards, each an image in
 * a frame, and the preview of the chosen one.
 */
public final class ChooseThemeBinding {
    public final ConstraintLayout root;
    public final TextView chooseTxt;
    public final ImageView ivCustom;
    public final ImageView ivTheme1;
    public final ImageView ivTheme2;
    public final ImageView ivTheme3;
    public final ImageView ivTheme4;
    public final FrameLayout themeDefault1;
    public final FrameLayout themeDefault2;
    public final FrameLayout themeDefault3;
    public final FrameLayout themeDefault4;

    public ChooseThemeBinding(ConstraintLayout root, TextView chooseTxt, ImageView ivCustom, ImageView ivTheme1, ImageView ivTheme2, ImageView ivTheme3, ImageView ivTheme4, FrameLayout themeDefault1, FrameLayout themeDefault2, FrameLayout themeDefault3, FrameLayout themeDefault4) {
        this.root = root;
        this.chooseTxt = chooseTxt;
        this.ivCustom = ivCustom;
        this.ivTheme1 = ivTheme1;
        this.ivTheme2 = ivTheme2;
        this.ivTheme3 = ivTheme3;
        this.ivTheme4 = ivTheme4;
        this.themeDefault1 = themeDefault1;
        this.themeDefault2 = themeDefault2;
        this.themeDefault3 = themeDefault3;
        this.themeDefault4 = themeDefault4;
    }
}
