package widget.progress;

/**
 * Target for mode 1 of SeekTouchListener, wrapping the progress view whose drags it handles.
 */
public final class ProgressHolder {
    public final AppOpenLoader view;

    public ProgressHolder(final AppOpenLoader view) {
        this.view = view;
    }
}
