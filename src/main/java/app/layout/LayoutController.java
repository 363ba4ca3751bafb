/*
 * Ad layout controller whose default methods route ad loading through post and teardown through
 * clearLayout.
 */
package app.layout;

import android.widget.FrameLayout;

import admodel.LayoutListener;
import admodel.Listener;
import admodel.Listener2;
import callback.Callback;

public interface LayoutController extends Listener2, LayoutListener, Listener {

    void clearLayout();

    void post(actions.Runnable action);

    @Override
    default void loadAd(Callback callback) {
        // The callback is not called here. It is wrapped with this controller in action 4 and
        // handed to post, which DefaultLayoutController runs at once.
        post(new actions.Runnable(this, callback, 4));
    }

    void applyLayout(FrameLayout adContainer, NativeAdConfig config);

    /**
     * Shows the placement's ad in the container (applyLayout under the language screen's name).
     */
    default void showIn(FrameLayout adContainer, NativeAdConfig config) {
        applyLayout(adContainer, config);
    }

    default void destroy() {
        clearLayout();
    }

    default void clear() {
        clearLayout();
    }
}
