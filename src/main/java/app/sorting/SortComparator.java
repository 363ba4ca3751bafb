/*
 * Sorts rows by ascending category id.
 */
package app.sorting;

import com.calrinia.galnovio.model.WallpaperModel;

import java.util.Comparator;

/**
 * Orders list rows; kind 2 orders wallpaper categories by category id.
 */
public final class SortComparator implements Comparator<Object> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        // Long.compare avoids the overflow that subtracting ids could cause. Both rows must be
        // WallpaperModel, or the cast throws.
        return Long.compare(((WallpaperModel) a).getIdCategory(), ((WallpaperModel) b).getIdCategory());
    }
}
