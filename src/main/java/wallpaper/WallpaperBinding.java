/*
 * Holds a root and its four wallpaper tiles as given by the caller; nothing is looked up or
 * checked, so a field is null if null was passed.
 */
package wallpaper;

import android.view.View;

/**
 * The four wallpaper tiles of the start theme step's wallpaper variant.
 */
public final class WallpaperBinding {
    public final View root;
    public final View wallpaper1;
    public final View wallpaper2;
    public final View wallpaper3;
    public final View wallpaper4;

    public WallpaperBinding(View root, View wallpaper1, View wallpaper2, View wallpaper3, View wallpaper4) {
        this.root = root;
        this.wallpaper1 = wallpaper1;
        this.wallpaper2 = wallpaper2;
        this.wallpaper3 = wallpaper3;
        this.wallpaper4 = wallpaper4;
    }
}
