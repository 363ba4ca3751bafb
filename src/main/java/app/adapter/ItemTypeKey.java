package app.adapter;

import androidx.recyclerview.widget.v_2;

public final class ItemTypeKey extends v_2 {

    /**
     * Each adapter passes its own value: 0 for wallpapers, 1 for categories, 2 for themes.
     */
    public final int type;

    public ItemTypeKey(int type) {
        this.type = type;
    }
}
