/*
 * Holds two fixed arrays of attribute resource ids, one of two entries and one of seven.
 */
package app.ui.attrs;

public abstract class StyleableIds {
    public static final int[] layoutAttrs = {2130969293, 2130969781};
    public static final int[] themeAttrs = {16842931, 2130969306, 2130969307, 2130969308, 2130969357,
            2130969370, 2130969371};
}
