/*
 * Icon entry built one of two ways. The app constructor takes a package, class, label and
 * drawable, leaving type at -1 and image at 0. The type constructor takes a built-in type number,
 * sets a label string and an image resource id, and leaves icon null.
 */
package com.calrinia.galnovio.model;

import android.content.Context;
import android.graphics.drawable.Drawable;

public class ItemIcon {

    public String pkg;

    public String className;

    public String label;

    public Drawable icon;

    /**
     * -1 marks an entry made by the app constructor; the type constructor overwrites it.
     */
    public int type = -1;

    public int image;

    public ItemIcon(String pkg, String className, String label, Drawable icon) {
        this.pkg = pkg;
        this.className = className;
        this.label = label;
        this.icon = icon;
    }

    public ItemIcon(int type, Context context) {
        this.type = type;
        // Types 3, 4, 5, 6 and 11 reuse the label strings ItemControl.getTitle gives those types;
        // 9, 12 and any unlisted number fall to default.
        switch (type) {
            case 1:
                label = context.getString(2131951899);
                image = 2131231217;
                break;
            case 2:
                label = context.getString(2131951771);
                image = 2131231275;
                break;
            case 3:
                label = context.getString(2131951745);
                image = 2131231187;
                break;
            case 4:
                label = context.getString(2131951753);
                image = 2131231195;
                break;
            case 5:
                label = context.getString(2131952160);
                image = 2131231263;
                break;
            case 6:
                label = context.getString(2131952162);
                image = 2131231264;
                break;
            case 7:
                label = context.getString(2131951731);
                image = 2131231182;
                break;
            case 8:
                label = context.getString(2131952347);
                image = 2131231237;
                break;
            case 10:
                label = context.getString(2131951838);
                image = 2131231210;
                break;
            case 11:
                label = context.getString(2131952088);
                image = 2131231181;
                break;
            // Default also covers zero and negative types, so every entry built here gets both a
            // label and an image.
            default:
                label = context.getString(2131952172);
                image = 2131231268;
                break;
        }
    }

}
