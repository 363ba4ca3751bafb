/*
 * Searches a view tree depth first for a TextView whose text is exactly "Ad", returning at the
 * first match. Unlike the start-page test's dialog check, it also looks inside nested groups.
 */
package com.calrinia.galnovio.testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Looks for the stand-in's placeholder ad (its word "Ad") in a window's views. */
public final class AdScreens {
    public static boolean showsAd(View v) {
        if (v instanceof TextView && "Ad".contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsAd(((ViewGroup) v).getChildAt(i))) return true;
            }
        }
        return false;
    }
}
