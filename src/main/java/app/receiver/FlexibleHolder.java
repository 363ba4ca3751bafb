package app.receiver;

/**
 * One view binding class for several small layouts: primary is the root, secondary and tertiary
 * the two child views the layout's holder needs; kind tells the layouts apart.
 */
public final class FlexibleHolder {
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final int kind;

    public FlexibleHolder(Object primary, Object secondary, Object tertiary, int kind, int unused) {
        this.primary = primary;
        this.secondary = secondary;
        this.tertiary = tertiary;
        this.kind = kind;
    }
}
