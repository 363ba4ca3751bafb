/*
 * A range check only: 5 maps to 5, while 9 or -3 map to -1.
 */
package pool;

/**
 * The native slot's layout type as the index of its built-in templates (0 to 8); any other value
 * takes the templates' default branch.
 */
public final class LayoutTypeMapper {
    private LayoutTypeMapper() {
    }

    public static int ordinal(int layoutType) {
        return layoutType >= 0 && layoutType <= 8 ? layoutType : -1;
    }
}
