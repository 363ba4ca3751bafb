package app.layout;

import android.widget.FrameLayout;

import androidx.lifecycle.ViewModelStoreOwner;
import androidx.lifecycle.LifecycleOwner;

public interface LayoutObserver {
    /**
     * The view and event types come from the lifecycle package as named.
     */
    void onLayoutChanged(ViewModelStoreOwner nativeAdView, LifecycleOwner event, FrameLayout adContainer, NativeAdConfig nativeAdConfig);

    /**
     * Loads a native ad into the container for the owner's lifetime (onLayoutChanged under the
     * screens' name).
     */
    default void load(ViewModelStoreOwner owner, LifecycleOwner lifecycleOwner, FrameLayout adContainer, NativeAdConfig nativeAdConfig) {
        onLayoutChanged(owner, lifecycleOwner, adContainer, nativeAdConfig);
    }

    // The names the feature screens call it by.

    default void loadAd(ViewModelStoreOwner owner, LifecycleOwner lifecycleOwner, FrameLayout adContainer, NativeAdConfig nativeAdConfig) {
        onLayoutChanged(owner, lifecycleOwner, adContainer, nativeAdConfig);
    }

    /** The same as load (the night-shift screen's name). */
    default void loadNativeAd(ViewModelStoreOwner owner, LifecycleOwner lifecycleOwner, FrameLayout adContainer, NativeAdConfig nativeAdConfig) {
        onLayoutChanged(owner, lifecycleOwner, adContainer, nativeAdConfig);
    }

    /** The same as load (the recorder screen's name). */
    default void bind(ViewModelStoreOwner owner, LifecycleOwner lifecycleOwner, FrameLayout adContainer, NativeAdConfig nativeAdConfig) {
        onLayoutChanged(owner, lifecycleOwner, adContainer, nativeAdConfig);
    }
}
