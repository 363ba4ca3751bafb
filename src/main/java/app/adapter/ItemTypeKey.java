/*
 * DiffUtil item callback shared by three list adapters, selected by type. Identity is decided per
 * model by its id, while content equality uses the model's own equals.
 */
package app.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.calrinia.galnovio.database.entities.ThemeEntity;
import com.calrinia.galnovio.model.WallpaperModel;
import com.calrinia.galnovio.model.WallpaperResponse;

public final class ItemTypeKey extends DiffUtil.ItemCallback<Object> {

    public final int type;

    public ItemTypeKey(int type) {
        this.type = type;
    }

    /** The same wallpaper, category or theme: same id. */
    @Override
    public boolean areItemsTheSame(Object oldItem, Object newItem) {
        // 0 is for wallpapers, 1 for categories, and any other value for themes. Items of a
        // different class cause a ClassCastException.
        switch (this.type) {
            case 0:
                return ((WallpaperResponse) oldItem).getId() == ((WallpaperResponse) newItem).getId();
            case 1:
                return ((WallpaperModel) oldItem).getIdCategory() == ((WallpaperModel) newItem).getIdCategory();
            default:
                return ((ThemeEntity) oldItem).themeId == ((ThemeEntity) newItem).themeId;
        }
    }

    @Override
    public boolean areContentsTheSame(Object oldItem, Object newItem) {
        // Whether a changed row is rebound depends on the model's equals. With identity equals,
        // every new instance counts as changed.
        return oldItem.equals(newItem);
    }
}
