package app.layout;

import android.view.View;
import android.widget.FrameLayout;

/**
 * Every hook is a no-op except post, which runs the action at once on the caller's thread.
 */
public final class DefaultLayoutController implements LayoutController {

    @Override
    public final void destroy() {
    }

    @Override
    public final void post(actions.Runnable r) {
        // Runs synchronously, so enqueue on this controller invokes the callback before returning.
        r.run();
    }

    @Override
    public final void clearLayout() {
    }

    @Override
    public final void setPlacement(String str) {
    }

    /**
     * Applies the basic structural layout based on the ad configuration.
     * Sets visibility to INVISIBLE (keeps space) or GONE (removes space).
     */
    @Override
    public final void applyLayout(FrameLayout adContainer, NativeAdConfig nativeConfig) {
        // Only mode 2 with a height other than -1 keeps space; every other mode, or -1, collapses
        // the container.
        if (nativeConfig.layoutType == 2) {
            int height = nativeConfig.height;
            if (height != -1) {
                // Reserve space using an INVISIBLE view with the configured height.
                adContainer.setVisibility(View.INVISIBLE);
                // Assumes the container already has layout params; a detached view with none would
                // throw here.
                adContainer.getLayoutParams().height = height;
                return;
            }
        }
        // Collapse the container when no space is reserved.
        adContainer.setVisibility(View.GONE);
    }
}
