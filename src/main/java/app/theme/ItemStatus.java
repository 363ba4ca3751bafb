/*
 * Item states; ThemeViewModel's activation flow starts at INIT.
 */
package app.theme;

public enum ItemStatus {
    DEFAULT,
    ADDED,
    INIT,
    LOADING,
    DOWNLOADED,
    ACTIVATED;

    ItemStatus() {
    }

}
