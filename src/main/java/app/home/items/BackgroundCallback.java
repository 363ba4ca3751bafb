/*
 * Receives a loaded Drawable through the ResultCallback interface and paints it as the background
 * of one of four wallpaper views held by the owning WallpaperSelection's binding. The index fixed
 * at construction picks the view: 0 goes to wallpaper1, 1 to wallpaper2, 2 to wallpaper3, and any
 * other value to wallpaper4.
 */
package app.home.items;

import app.receiver.WallpaperSelection;
import callbacks.ResultCallback;
import wallpaper.WallpaperBinding;

import android.graphics.drawable.Drawable;

public final class BackgroundCallback extends ResultCallback {
    public final int index;
    public final WallpaperSelection owner;

    public BackgroundCallback(WallpaperSelection wallpaperSelection, int i) {
        this.index = i;
        this.owner = wallpaperSelection;
    }

    @Override // callbacks.ResultCallback
    public void onResult(Object obj) {
        // Every branch casts the result to Drawable, so a result of any other type throws
        // ClassCastException before any view is touched.
        switch (this.index) {
            case 0:
                applyBackground((Drawable) obj);
                return;
            case 1:
                applyBackground((Drawable) obj);
                return;
            case 2:
                applyBackground((Drawable) obj);
                return;
            default:
                applyBackground((Drawable) obj);
                return;
        }
    }

    /**
     * The owner's binding is cast to WallpaperBinding on each call, so the owner must hold that
     * binding by the time a result arrives; an index of 7, for example, falls to the default
     * branch and sets wallpaper4.
     */
    public final void applyBackground(Drawable drawable) {
        switch (this.index) {
            case 0:
                ((WallpaperBinding) this.owner.binding).wallpaper1.setBackground(drawable);
                return;
            case 1:
                ((WallpaperBinding) this.owner.binding).wallpaper2.setBackground(drawable);
                return;
            case 2:
                ((WallpaperBinding) this.owner.binding).wallpaper3.setBackground(drawable);
                return;
            default:
                ((WallpaperBinding) this.owner.binding).wallpaper4.setBackground(drawable);
                return;
        }
    }
}
