/*
 * Implementers get the chosen colour as one int in onColorResult.
 */
package app.widget;

/** Receives the colour chosen in the colour dialog. */
public interface ColorResultListener {
    void onColorResult(int color);
}
