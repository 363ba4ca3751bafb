package app.layout;

import android.widget.FrameLayout;

import androidx.lifecycle.p0_2;
import androidx.lifecycle.w_2;

public interface LayoutObserver {
    /**
     * The view and event types come from the lifecycle package as named.
     */
    void onLayoutChanged(p0_2 nativeAdView, w_2 event, FrameLayout adContainer, NativeAdConfig nativeAdConfig);

}
