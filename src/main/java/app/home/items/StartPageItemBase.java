/*
 * Common type for start-page list entries; getType supplies the adapter's view type.
 */
package app.home.items;

public interface StartPageItemBase {
    public abstract int getType();
}
