/*
 * Builds two static tables that map ordinals to case numbers, filled once when the class loads.
 * valueMap, which typeSwitchMap shares as the same array, gives each index 0 to 8 a distinct case
 * 1 to 9; index 3 maps to 1 and index 2 maps to 9. The second table is sized by
 * NativeAdState.values() and maps ordinals 2, 1 and 0 to cases 1, 2 and 3.
 */
package com.norravo.common.launcher.ads.nativead;

public abstract class ItemSwitchMap {
    public static final int[] valueMap = new int[9];
    /**
     * The native helper's name for valueMap.
     */
    public static final int[] typeSwitchMap = valueMap;
    public static final int[] $SwitchMap$com$norravo$common$launcher$ads$nativead$NativeAdItemType;

    static {
        try {
            valueMap[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[5] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[0] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[4] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[1] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[8] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[6] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[7] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            valueMap[2] = 9;
        } catch (NoSuchFieldError e) {}
        // Any ordinal past 2 stays 0, which matches no case label and so falls to a switch's
        // default branch.
        $SwitchMap$com$norravo$common$launcher$ads$nativead$NativeAdItemType = new int[NativeAdState.values().length];
        try {
            $SwitchMap$com$norravo$common$launcher$ads$nativead$NativeAdItemType[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norravo$common$launcher$ads$nativead$NativeAdItemType[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$norravo$common$launcher$ads$nativead$NativeAdItemType[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
