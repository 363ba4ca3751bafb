package com.norravo.common.launcher.ads.nativead;

// Imports of the generated code below (not compiled):
/*
import enums.EnumValues;
import model.AdType;
*/

public abstract class AdTypeSwitchMap {
    // Kotlin compiler output (when-mappings of enums that are not in the tree; nothing reads them), not app code: not compiled.
    /*
    public static final int[] $SwitchMap$model$AdType;

    static {
        int[] adTypeMap = new int[AdType.values().length];
        try {
            // Ordinals without an entry stay 0, which matches no case label. A constant missing at
            // runtime also leaves its slot at 0.
            adTypeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            adTypeMap[3] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            adTypeMap[1] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            adTypeMap[2] = 4;
        } catch (NoSuchFieldError e) {}
        int[] ordinalMap = new int[EnumValues.of(9).length];
        try {
            // Only ordinal 2 maps to case 1. Every other ordinal gives 0 and goes to the default
            // branch.
            ordinalMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$AdType = ordinalMap;
    }
    */
}
