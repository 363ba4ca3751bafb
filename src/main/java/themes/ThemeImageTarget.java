/*
 * A Glide target that writes a loaded thumbnail, or the placeholder on clear, into the chooser's
 * card image for index. It reads binding on each call, so binding must be set by then.
 */
package themes;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import chooser.ChooseThemeBinding;

import selection.ThemeChooser;

/**
 * Receives a loaded theme thumbnail and puts it into card index 0 to 3.
 */
public final class ThemeImageTarget extends CustomTarget<Drawable> {
    public final ThemeChooser owner;
    public final int index;

    public ThemeImageTarget(ThemeChooser owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    private ImageView card() {
        ChooseThemeBinding chooseTheme = (ChooseThemeBinding) this.owner.binding;
        switch (this.index) {
            case 0:
                return chooseTheme.ivTheme1;
            case 1:
                return chooseTheme.ivTheme2;
            case 2:
                return chooseTheme.ivTheme3;
            // Any index outside 0 to 2 lands on the fourth card, including out-of-range values.
            default:
                return chooseTheme.ivTheme4;
        }
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        card().setImageDrawable(resource);
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
        // Glide may reuse the resource once the load is cleared, so the card drops it; a null
        // placeholder leaves the card empty.
        card().setImageDrawable(placeholder);
    }
}
