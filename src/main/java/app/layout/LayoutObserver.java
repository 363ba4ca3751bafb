package app.layout;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

public interface LayoutObserver {
    /**
     * The view and event types come from the lifecycle package as named.
     */
    void onLayoutChanged(ViewModelStoreOwner nativeAdView, LifecycleOwner event, FrameLayout adContainer, NativeAdConfig nativeAdConfig);

}
