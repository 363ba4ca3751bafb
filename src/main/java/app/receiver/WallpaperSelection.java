/*
 * Holds the current choice and marks whichever of four tiles shows the chosen drawable.
 */
package app.receiver;

import wallpaper.WallpaperBinding;

/**
 * State of the wallpaper variant of the start theme step: the chosen tile's drawable (-1 for
 * none), marked on its tile.
 */
public final class WallpaperSelection {
    /**
     * Tile drawables in tile order, wallpaper1 to wallpaper4.
     */
    public static final int[] WALLPAPERS = {2131231584, 2131231586, 2131231585, 2131231583};
    public Object binding;
    public int selectedWallpaperRes = -1;

    /**
     * binding must be a WallpaperBinding. The arrays pair up by index, so WALLPAPERS[0] decides
     * wallpaper1. The default of -1 matches no entry and leaves every tile unselected.
     */
    public final void refreshSelection() {
        WallpaperBinding tiles = (WallpaperBinding) this.binding;
        android.view.View[] views = {tiles.wallpaper1, tiles.wallpaper2, tiles.wallpaper3, tiles.wallpaper4};
        for (int index = 0; index < views.length; index++) {
            views[index].setSelected(WALLPAPERS[index] == this.selectedWallpaperRes);
        }
    }
}
