/*
 * Handles taps on one of four wallpaper choices. The index fixed at construction picks a slot
 * number from 1 to 4 and a drawable resource. A click reports both to the callback, stores the
 * resource as the owner's selection, and then asks the owner to refresh. Index 0 sends slot 1, and
 * any index above 2 falls through to slot 4.
 */
package app.home.items;

import kotlin.jvm.functions.Function2;
import app.receiver.WallpaperSelection;
import com.calrinia.galnovio.screen.activity.CustomControlLambda;

import android.view.View;

public final class WallpaperClickListener implements View.OnClickListener {
    public final int index;
    public final Function2 onSelectedWallpaper;
    public final WallpaperSelection owner;

    public WallpaperClickListener(CustomControlLambda customControlLambda, WallpaperSelection wallpaperSelection, int i) {
        this.index = i;
        this.onSelectedWallpaper = customControlLambda;
        this.owner = wallpaperSelection;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        switch (this.index) {
            case 0:
                // The callback runs before the owner's selectedWallpaperRes changes, so if it
                // reads the owner it still sees the previous selection.
                this.onSelectedWallpaper.invoke(1, 2131231584);
                this.owner.selectedWallpaperRes = 2131231584;
                this.owner.refreshSelection();
                return;
            case 1:
                this.onSelectedWallpaper.invoke(2, 2131231586);
                this.owner.selectedWallpaperRes = 2131231586;
                this.owner.refreshSelection();
                return;
            case 2:
                this.onSelectedWallpaper.invoke(3, 2131231585);
                this.owner.selectedWallpaperRes = 2131231585;
                this.owner.refreshSelection();
                return;
            default:
                this.onSelectedWallpaper.invoke(4, 2131231583);
                this.owner.selectedWallpaperRes = 2131231583;
                this.owner.refreshSelection();
                return;
        }
    }
}
