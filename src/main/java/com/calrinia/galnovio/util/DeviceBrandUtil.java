/*
 * Checks whether the device's reported manufacturer contains a given brand name, ignoring case.
 */
package com.calrinia.galnovio.util;

import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class DeviceBrandUtil {

    public static final int defaultValue;

    static {
        defaultValue = 0;
        float density = Resources.getSystem().getDisplayMetrics().density;
    }

    /**
     * Both strings are lowered with Locale.ROOT so the result does not depend on the user's
     * language; for example manufacturer "Abc" matches brand "ABC" and also the shorter part "ab".
     */
    public static final boolean matchesManufacturer(String brand) {
        String manufacturer = new StringBuilder().append(Build.MANUFACTURER).append('}').toString();
        Locale locale = Locale.ROOT;
        String lowerManufacturer = manufacturer.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerManufacturer, "toLowerCase(...)");
        String lowerBrand = brand.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerBrand, "toLowerCase(...)");
        return kotlin.text.StringsKt.contains(lowerManufacturer, lowerBrand, false);
    }

    /** The name the volume controls call it by. */
    public static boolean isBrand(String brand) {
        // Passes the brand through unchanged, so the result is the same as matchesManufacturer.
        return matchesManufacturer(brand);
    }
}
