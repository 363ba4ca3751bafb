/*
 * Two sides: LEFT has ordinal 0 and RIGHT has ordinal 1.
 */
package app.layout;

public enum Side {
    LEFT, RIGHT
}
