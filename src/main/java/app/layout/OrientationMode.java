/*
 * Four orientation modes whose ordinals run from ALL at 0 to NONE at 3.
 */
package app.layout;

public enum OrientationMode {
    ALL,
    PORTRAIT,
    LANDSCAPE,
    NONE
}
