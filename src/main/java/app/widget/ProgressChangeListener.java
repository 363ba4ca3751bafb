/*
 * Callbacks from a seek bar: progress changes and the end of touch tracking.
 */
package app.widget;

public interface ProgressChangeListener {
    void onProgressChanged(long progress);
    void onTrackingStopped();
}
