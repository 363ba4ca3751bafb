/*
 * Control entry whose pkg, className, type and title are mapped by Gson, plus a transient icon
 * that stays out of serialization. getTitle prefers a stored non-empty title and otherwise picks a
 * string resource by type.
 */
package com.calrinia.galnovio.model;

import com.google.gson.annotations.SerializedName;

import android.content.Context;

public class ItemControl {

    @SerializedName("pkg")
    public String pkg;

    @SerializedName("className")
    public String className;

    @SerializedName("type")
    public int type;

    @SerializedName("title")
    public String title;

    /**
     * Transient, so Gson by default skips it on both write and read.
     */
    public transient ItemIcon itemIcon;

    public ItemControl(int type) {
        this.type = type;
    }

    public String getTitle(Context context) {
        if (title != null && !title.isEmpty()) {
            return title;
        }
        // Types 1 to 12 each map to their own string resource; any other type yields an empty
        // string, not null.
        switch (type) {
            case 1:
                return context.getString(2131951898);
            case 2:
                return context.getString(2131952201);
            case 3:
                return context.getString(2131951745);
            case 4:
                return context.getString(2131951753);
            case 5:
                return context.getString(2131952160);
            case 6:
                return context.getString(2131952162);
            case 7:
                return context.getString(2131952155);
            case 8:
                return context.getString(2131952009);
            case 9:
                return context.getString(2131952171);
            case 10:
                return context.getString(2131951837);
            case 11:
                return context.getString(2131952088);
            case 12:
                return context.getString(2131952084);
        }
        return "";
    }

}
