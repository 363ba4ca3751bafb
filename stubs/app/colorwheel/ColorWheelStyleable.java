// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the picker view's styled attributes (indices 1 alpha slider, 3 density, 4 initial colour, 6 lightness slider, 10 text colour, 12 wheel type). No theme sets them, so every read gives its default.
package app.colorwheel;

public final class ColorWheelStyleable {
    public static final int[] attrs = {
            android.R.attr.numColumns, android.R.attr.stretchMode, android.R.attr.columnWidth,
            android.R.attr.verticalSpacing, android.R.attr.horizontalSpacing, android.R.attr.stackFromBottom,
            android.R.attr.scrollingCache, android.R.attr.textFilterEnabled, android.R.attr.cacheColorHint,
            android.R.attr.fastScrollEnabled, android.R.attr.smoothScrollbar, android.R.attr.choiceMode,
            android.R.attr.transcriptMode};

    static {
        java.util.Arrays.sort(attrs);
    }

    private ColorWheelStyleable() {
    }
}
