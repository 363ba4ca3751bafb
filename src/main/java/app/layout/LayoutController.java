package app.layout;

import android.widget.FrameLayout;

import listeners.Callback;
import listeners.LayoutListener;
import listeners.Listener;
import listeners.Listener2;

/**
 * Posting is abstract so implementations decide whether queued work runs now or later.
 */
public interface LayoutController extends Listener2, LayoutListener, Listener {

    void clearLayout();

    void post(actions.Runnable action);

    @Override
    default void enqueue(Callback callback) {
        // Action 4 wraps this controller and the callback so the callback reaches whatever post
        // does with it.
        post(new actions.Runnable(this, callback, 4));
    }

    void applyLayout(FrameLayout adContainer, NativeAdConfig config);
}
