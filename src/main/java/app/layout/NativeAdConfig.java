/*
 * Holds the layout and style choices for one native ad slot. The constructor fixes twenty values.
 * orientation, cornerRadius, strokeWidth, strokeColor and adContainerHeight stay public and
 * mutable, starting at ALL, -1, 0, null and 0, so they are set on the built object. Nullable
 * Integer colours mean unset, while int sizes use sentinels such as -1 for height.
 */
package app.layout;

import com.norravo.common.ads.adapter.model.NoAdsModel;

/**
 * How a screen wants its native ad slot laid out and styled. Colors left null keep the layout's
 * own colors; layout ids left 0 pick the built-in layout for layoutType.
 */
public final class NativeAdConfig {
    public final int layoutType;
    public final Integer backgroundColor;
    public final Integer headlineColor;
    public final Integer ratingColor;
    /** Height in pixels, or -1 for the layout's own height. */
    public final int height;
    public final boolean matchParent;
    public final int headlineTextSize;
    /** What the slot shows without an ad: 1 GONE, 2 INVISIBLE, 3 the shimmer, 4 the house ad. */
    public final int failMode;
    public final String adUnitId;
    /**
     * Fixed at construction, while strokeWidth and strokeColor are set afterwards.
     */
    public final boolean strokeEnabled;
    public final int bodyTextSize;
    public final Integer bodyColor;
    public final int adLayout;
    public final int shimmerLayout;
    public final Integer ctaBackgroundColor;
    public final int promoLayout;
    public final NoAdsModel defaultNoAdsModel;
    public final int iconPlaceholder;
    public final boolean flatCard;
    /** Told when an ad has been bound into its view. */
    public final Object adBoundListener;
    public OrientationMode orientation = OrientationMode.ALL;
    /** -1 keeps the default corner radius of the layout type. */
    public int cornerRadius = -1;
    public int strokeWidth = 0;
    public Integer strokeColor = null;
    public int adContainerHeight = 0;

    /**
     * Arguments are taken by position with no checks or defaults. Many neighbours share a type,
     * such as three nullable colours and runs of ints, so swapping two still compiles; keep call
     * sites in the declared order.
     */
    public NativeAdConfig(int layoutType, Integer backgroundColor, Integer headlineColor, Integer ratingColor, int height,
                          boolean matchParent, int headlineTextSize, int failMode, String adUnitId, boolean strokeEnabled,
                          int bodyTextSize, Integer bodyColor, int adLayout, int shimmerLayout, Integer ctaBackgroundColor,
                          int promoLayout, NoAdsModel defaultNoAdsModel, int iconPlaceholder, boolean flatCard,
                          Object adBoundListener) {
        this.layoutType = layoutType;
        this.backgroundColor = backgroundColor;
        this.headlineColor = headlineColor;
        this.ratingColor = ratingColor;
        this.height = height;
        this.matchParent = matchParent;
        this.headlineTextSize = headlineTextSize;
        this.failMode = failMode;
        this.adUnitId = adUnitId;
        this.strokeEnabled = strokeEnabled;
        this.bodyTextSize = bodyTextSize;
        this.bodyColor = bodyColor;
        this.adLayout = adLayout;
        this.shimmerLayout = shimmerLayout;
        this.ctaBackgroundColor = ctaBackgroundColor;
        this.promoLayout = promoLayout;
        this.defaultNoAdsModel = defaultNoAdsModel;
        this.iconPlaceholder = iconPlaceholder;
        this.flatCard = flatCard;
        this.adBoundListener = adBoundListener;
    }
}
