/*
 * Holds the ProgressSlider that SeekTouchListener's non-zero mode reads from its target.
 */
package widget.progress;

public final class ProgressHolder {
    public final ProgressSlider view;

    public ProgressHolder(final ProgressSlider view) {
        this.view = view;
    }
}
