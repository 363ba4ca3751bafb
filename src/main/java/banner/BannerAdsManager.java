/*
 * Implementers supply setNoAdsModel, loadBanner, loadCollapsibleBanner and clearAds, and each
 * default method only forwards to one of them under another name. load and the four-argument
 * loadBanner go to loadCollapsibleBanner, showBanner goes to the three-argument loadBanner, and
 * destroy and destroyBanner go to clearAds. Overriding one abstract method therefore changes every
 * name that reaches it.
 */
package banner;

import android.app.Activity;
import android.widget.FrameLayout;

import com.norravo.common.ads.adapter.model.NoAdsModel;

/**
 * Banner slot: loads a banner into a screen's container and clears it again.
 */
public interface BannerAdsManager {
    void setNoAdsModel(NoAdsModel model);

    void loadBanner(Activity activity, FrameLayout container, String placement);

    void loadCollapsibleBanner(Activity activity, FrameLayout container, String placement, String adUnitId);

    void clearAds(FrameLayout container);

    /**
     * The language screen's banner: the collapsible banner under the given unit id (the configured
     * one when empty).
     */
    default void load(Activity activity, FrameLayout container, String placement, String adUnitId) {
        loadCollapsibleBanner(activity, container, placement, adUnitId);
    }

    default void destroy(FrameLayout container) {
        clearAds(container);
    }

    // The names the feature screens call the slot by.

    default void showBanner(Activity activity, FrameLayout container, String placement) {
        loadBanner(activity, container, placement);
    }

    /** Customize's collapsible banner: the given unit id (the configured one when empty). */
    default void loadBanner(Activity activity, FrameLayout container, String placement, String adUnitId) {
        loadCollapsibleBanner(activity, container, placement, adUnitId);
    }

    default void destroyBanner(FrameLayout container) {
        clearAds(container);
    }
}
