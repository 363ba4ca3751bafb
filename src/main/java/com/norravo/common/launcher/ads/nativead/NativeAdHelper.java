/*
 * Builds and drives one native ad slot inside a host FrameLayout. The constructor inflates a
 * wrapper that holds a placeholder container and an ad container, styles the wrapper from a
 * NativeAdConfig, and attaches it to the host. applyState switches visibility among placeholder,
 * ad container and wrapper for three state ordinals. applyNative fills the ad container in one of
 * two ways: it binds a NativeAd into a NativeAdView, or, when no ad arrived and failMode is 4, it
 * builds a house promo from a NoAdsModel. The view fields and nativeAd are shared state;
 * clearAdsView tears them down and nulls them, after which applyNative and applyState return early
 * because container is null.
 */
package com.norravo.common.launcher.ads.nativead;

import androidx.core.view.ViewCompat;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import app.layout.ActionConsumer;
import app.layout.NativeAdConfig;
import app.layout.OrientationMode;
import app.analytics.AppRunCounter;
import com.norravo.common.ads.adapter.model.NoAdsModel;
import com.norravo.common.launcher.R;
import com.norravo.common.launcher.ads.banner.BestFitImageConsumer;
import com.norravo.common.launcher.ads.banner.ViewUpdateConsumer;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import pool.LayoutTypeMapper;
import app.receiver.StringUtils;

import java.util.Optional;
import java.util.WeakHashMap;

public final class NativeAdHelper {
    /**
     * Read once when the helper is built and gates most of the Log.d calls below. Because the
     * field is final, a later change to the AdManager flag has no effect on an existing helper.
     */
    public final boolean debugEnabled = AdManager.getInstance().initialized;
    /**
     * Host view passed in by the caller. clearAdsView sets it to null, and applyNative and
     * applyState check only this field before they use the other view fields, which are nulled at
     * the same time.
     */
    public FrameLayout container;
    public Context context;
    /**
     * Wrapper inflated in the constructor. adContainer and shimmerContainer are looked up inside
     * it by id, so any wrapper layout must contain both ids.
     */
    public ViewGroup rootView;
    public FrameLayout adContainer;
    public FrameLayout shimmerContainer;
    /**
     * Last NativeAd bound into adContainer. applyNative compares an incoming ad to it by reference
     * to choose between a full rebind and a rating refresh. It is set to null when a house promo
     * replaces the ad.
     */
    public NativeAd nativeAd;
    public NativeAdConfig config;
    /**
     * Becomes true once a house promo view has been placed, so repeated null-ad calls do not
     * rebuild it. Binding a real ad resets it to false.
     */
    public boolean adApplied;

    public NativeAdHelper(FrameLayout container, NativeAdConfig config, Context context) {
        this.container = container;
        this.context = context;
        this.config = config;

        // The wrapper is inflated with the application context, while the custom placeholder
        // layout further down is inflated with this.context.
        LayoutInflater inflater = LayoutInflater.from(context.getApplicationContext());
        int layout;

        // The wrapper depends on the mapped layout-type ordinal only when either custom layout id
        // is 0. For example, ordinals 3 and 5 share one wrapper, ordinal 8 has its own, and
        // ordinals such as 2, 6 and 7 fall to the default. When both custom ids are set, one fixed
        // wrapper is used.
        if (this.config.shimmerLayout == 0 || this.config.adLayout == 0) {
            switch (LayoutTypeMapper.ordinal(this.config.layoutType)) {
                case 0:
                case 1:
                case 4: {
                    layout = 2131558673;
                    break;
                }
                case 3:
                case 5: {
                    layout = 2131558675;
                    break;
                }
                case 8: {
                    layout = 2131558670;
                    break;
                }
                default: {
                    layout = 2131558669;
                    break;
                }
            }
        }else {
            layout = 2131558667;
        }

        // attachToRoot is false, so the wrapper gets layout params from the host but is not added
        // yet. It is added at the end, after styling and after the host has been cleared.
        rootView = (ViewGroup) inflater.inflate(layout, container, false);
        adContainer = rootView.findViewById(R.id.adContainer);
        shimmerContainer = rootView.findViewById(R.id.shimmerContainer);
        // Overrides the sizes from the XML with MATCH_PARENT in both dimensions on the wrapper and
        // on both inner containers.
        if (this.config.matchParent){
            rootView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            shimmerContainer.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        // A custom placeholder layout replaces whatever the wrapper's own XML put inside
        // shimmerContainer.
        if (this.config.shimmerLayout != 0) {
            if (shimmerContainer.getChildCount() > 0) {
                shimmerContainer.removeAllViews();
            }
            shimmerContainer.addView(LayoutInflater.from(this.context).inflate(this.config.shimmerLayout, shimmerContainer, false));
        }

        View view = rootView;
        NativeAdConfig styleConfig = this.config;
        // For a CardView wrapper, background color, elevation and radius go through the card API.
        // A cornerRadius of -1 means no custom radius, so the card keeps its XML radius. Only when
        // stroke is enabled does a GradientDrawable replace the background, and its radius then
        // falls back to getCornerRadius.
        if (view instanceof CardView) {
            if (styleConfig.backgroundColor != null) {
                ((CardView) view).setCardBackgroundColor(styleConfig.backgroundColor);
            }
            if (styleConfig.flatCard) {
                ((CardView) view).setCardElevation(0);
            }
            if (styleConfig.cornerRadius != -1) {
                ((CardView) view).setRadius(styleConfig.cornerRadius);
            }

            if (styleConfig.strokeEnabled) {
                GradientDrawable gradientDrawable = new GradientDrawable();
                int strokeWidth = styleConfig.strokeWidth;
                // A stroke width of 0 or less falls back to a dimension resource, and a null
                // strokeColor falls back to a color resource.
                if (strokeWidth <= 0) {
                    strokeWidth = view.getContext().getResources().getDimensionPixelSize(R.dimen.stroke_width);
                }
                gradientDrawable.setStroke(strokeWidth, styleConfig.strokeColor != null ? styleConfig.strokeColor : view.getContext().getColor(R.color.ump_button_color));
                if (styleConfig.backgroundColor != null) {
                    gradientDrawable.setColor(styleConfig.backgroundColor);
                }
                if (styleConfig.cornerRadius != -1) {
                    gradientDrawable.setCornerRadius(styleConfig.cornerRadius);
                }else {
                    gradientDrawable.setCornerRadius(getCornerRadius(styleConfig.layoutType, view.getContext().getResources()));
                }
                view.setBackground(gradientDrawable);
            }
        }else {
            // A non-card wrapper always gets a new GradientDrawable background, even with no
            // stroke and no color. Its radius is the configured value or, for -1, getCornerRadius;
            // for example, mapped ordinal 7 yields 0, giving square corners.
            int cornerRadius = 0;
            GradientDrawable gradientDrawable = new GradientDrawable();
            if (styleConfig.strokeEnabled) {
                int strokeWidth = styleConfig.strokeWidth;
                if (strokeWidth <= 0) {
                    strokeWidth = view.getContext().getResources().getDimensionPixelSize(R.dimen.stroke_width);
                }
                gradientDrawable.setStroke(strokeWidth, styleConfig.strokeColor != null ? styleConfig.strokeColor : view.getContext().getColor(R.color.ump_button_color));
            }

            if (styleConfig.backgroundColor != null) {
                gradientDrawable.setColor(styleConfig.backgroundColor);
            }

            if (styleConfig.cornerRadius != -1) {
                cornerRadius = styleConfig.cornerRadius;
                gradientDrawable.setCornerRadius(cornerRadius);
            }else {
                cornerRadius = getCornerRadius(styleConfig.layoutType, view.getContext().getResources());
                gradientDrawable.setCornerRadius(cornerRadius);
            }

            view.setBackground(gradientDrawable);
        }

        // A positive adContainerHeight is applied in pixels to the child FrameLayout with this
        // fixed id. The step is skipped when that child is absent or has no layout params yet.
        if (styleConfig.adContainerHeight > 0) {
            FrameLayout layoutAdContainer = view.findViewById(2131362115);
            if (layoutAdContainer != null && layoutAdContainer.getLayoutParams() != null) {
                layoutAdContainer.getLayoutParams().height = styleConfig.adContainerHeight;
            }
        }

        // Clears the host first, so building a second helper on the same host replaces the earlier
        // wrapper rather than stacking a second one on it.
        this.container.removeAllViews();
        this.container.addView(rootView);
    }

    /**
     * Maps the layout type through LayoutTypeMapper to a pixel radius. Ordinals 0, 3 and 6 read
     * one dimension, 7 returns 0, and every other ordinal reads a second dimension.
     */
    public static int getCornerRadius(int layoutType, Resources resources) {
        switch (LayoutTypeMapper.ordinal(layoutType)) {
            case 0:
            case 3:
            case 6:
                return resources.getDimensionPixelSize(2131166138);
            case 7:
                return 0;
            default:
                return resources.getDimensionPixelSize(2131165495);
        }
    }

    /**
     * Takes one of three paths. A non-null ad that differs from the stored one is fully bound. A
     * null ad with failMode 4 shows or refreshes the house promo. The same ad again, while its
     * NativeAdView is shown, only refreshes the star rating. Any other call, such as a null ad
     * with another failMode, changes nothing.
     */
    public final void applyNative(NativeAd nativeAd) {
        if (container == null) {
            return;
        }
        if (debugEnabled) {
            Log.d("NativeHelper", "applyNative: " + StringUtils.nameOf(config.failMode) + " " + nativeAd);
        }
        if (nativeAd != null && nativeAd != this.nativeAd) {

            // A non-zero adLayout in the config skips the orientation and layout-type selection
            // entirely.
            int layout = config.adLayout;
            if (layout == 0) {
                // Orientation comes from the media aspect ratio. With no media content it is NONE.
                // With a ratio above 1 it is LANDSCAPE, as for 16:9, which is about 1.78.
                // Otherwise it is PORTRAIT, and that includes a square 1.0.
                OrientationMode orientation;
                if (nativeAd.getMediaContent() == null) {
                    orientation = OrientationMode.NONE;
                } else if (nativeAd.getMediaContent() != null) {
                    if (nativeAd.getMediaContent().getAspectRatio() > 1) {
                        orientation = OrientationMode.LANDSCAPE;
                    } else {
                        orientation = OrientationMode.PORTRAIT;
                    }
                }else {
                    orientation = OrientationMode.PORTRAIT;
                }

                // Only ordinals 0, 6 and 7 depend on orientation. Ordinal 0 separates no-media
                // from any-media, while 6 and 7 pick among three layouts for NONE, LANDSCAPE and
                // PORTRAIT. Unlisted ordinals such as 2 use the default layout.
                switch (LayoutTypeMapper.ordinal(config.layoutType)) {
                    case 0:
                        if (orientation == OrientationMode.NONE) {
                            layout = 2131558703;
                        }else {
                            layout = 2131558701;
                        }
                        break;
                    case 1:
                        layout = 2131558703;
                        break;
                    case 3:
                        layout = 2131558704;
                        break;
                    case 4:
                        layout = 2131558702;
                        break;
                    case 5:
                        layout = 2131558705;
                        break;
                    case 6:
                        if (orientation == OrientationMode.NONE) {
                            layout = 2131558700;
                        }else {
                            if (orientation == OrientationMode.LANDSCAPE) {
                                layout = 2131558698;
                            }else {
                                layout = 2131558699;
                            }
                        }
                        break;
                    case 7:
                        if (orientation == OrientationMode.NONE) {
                            layout = 2131558693;
                        }else {
                            if (orientation == OrientationMode.LANDSCAPE) {
                                layout = 2131558691;
                            }else {
                                layout = 2131558692;
                            }
                        }
                        break;
                    case 8:
                        layout = 2131558685;
                        break;
                    default:
                        layout = 2131558686;
                        break;
                }
            }

            LayoutInflater inflater = LayoutInflater.from(context);

            // Inflated against adContainer for layout params but not attached; it is added only
            // after every asset has been bound.
            NativeAdView adView = (NativeAdView) inflater.inflate(layout, adContainer, false);
            NativeAdConfig conf = config;

            // Each asset view is registered with the NativeAdView by a fixed id. A layout may omit
            // any of them, and each block below checks its getter for null before touching it.
            // ratingCount is never registered and is only shown or hidden together with the
            // rating.
            adView.setMediaView(adView.findViewById(R.id.ad_media));

            adView.setHeadlineView(adView.findViewById(R.id.ad_headline));
            adView.setBodyView(adView.findViewById(R.id.ad_body));
            adView.setCallToActionView(adView.findViewById(R.id.ad_call_to_action));
            adView.setIconView(adView.findViewById(R.id.ad_icon));
            adView.setPriceView(adView.findViewById(R.id.ad_price));

            adView.setStarRatingView(adView.findViewById(R.id.ad_rating));

            View ratingCount = adView.findViewById(R.id.ad_rating_count);
            adView.setStoreView(adView.findViewById(R.id.ad_store));
            adView.setAdvertiserView(adView.findViewById(R.id.ad_advertiser));

            Optional.ofNullable(adView.getHeadlineView()).ifPresent(new NativeAdViewBinder(nativeAd, 0));

            if (adView.getBodyView() != null) {
                View adBodyIcon = adView.findViewById(R.id.ad_body_icon);
                String bodyText = nativeAd.getBody();

                // The body icon is only used when the media is not landscape
                if (nativeAd.getMediaContent() != null && nativeAd.getMediaContent().getAspectRatio() > 1) {
                    adBodyIcon = null;
                }

                // A non-empty body is shown and runs ActionConsumer 6 and then 7 on the body icon.
                // A null or empty body turns the body view INVISIBLE, keeping its space, and runs
                // ActionConsumer 5 on the icon. With landscape media adBodyIcon is null, so none
                // of these consumers run.
                if (bodyText != null && !bodyText.isEmpty()) {
                    Optional.ofNullable(adBodyIcon).ifPresent(new ActionConsumer(6));
                    Optional.ofNullable(adBodyIcon).ifPresent(new ActionConsumer(7));

                    adView.getBodyView().setVisibility(View.VISIBLE);
                    ((TextView) adView.getBodyView()).setText(bodyText);
                }else {
                    adView.getBodyView().setVisibility(View.INVISIBLE);
                    Optional.ofNullable(adBodyIcon).ifPresent(new ActionConsumer(5));
                }
            }

            Optional.ofNullable(adView.getCallToActionView()).ifPresent(new NativeAdViewBinder(nativeAd, 1));

            // With no icon, the icon view is removed from layout with GONE, unless the raw
            // layoutType value is 5 or 6; there INVISIBLE keeps its space.
            if (adView.getIconView() != null) {
                if (nativeAd.getIcon() == null) {
                    adView.getIconView().setVisibility(
                            conf.layoutType != 5 && conf.layoutType != 6 ? View.GONE : View.INVISIBLE
                    );
                }else {
                    ((ImageView)adView.getIconView()).setImageDrawable(nativeAd.getIcon().getDrawable());
                    adView.getIconView().setVisibility(View.VISIBLE);
                }
            }

            // With no price, the price view stays in layout as INVISIBLE, except for mapped
            // ordinals 6 and 7, where GONE collapses it.
            if (adView.getPriceView() != null) {
                if (nativeAd.getPrice() == null) {
                    int layoutOrdinal = LayoutTypeMapper.ordinal(conf.layoutType);
                    adView.getPriceView().setVisibility(
                            layoutOrdinal != 6 && layoutOrdinal != 7 ? View.INVISIBLE : View.GONE
                    );
                }else {
                    adView.getPriceView().setVisibility(View.VISIBLE);
                    ((TextView)adView.getPriceView()).setText(nativeAd.getPrice());
                }
            }

            if (adView.getStoreView() != null) {
                if (nativeAd.getStore() == null) {
                    adView.getStoreView().setVisibility(View.INVISIBLE);
                }else {
                    adView.getStoreView().setVisibility(View.VISIBLE);
                    ((TextView)adView.getStoreView()).setText(nativeAd.getStore());
                }
            }

            // With no rating, both the rating and its count become INVISIBLE, and a TextView
            // rating is cleared. With a rating, a RatingBar is tinted with ratingColor using
            // SRC_ATOP when one is configured and then set to the value, while a TextView shows
            // the float text, so 4.5 becomes "4.5" and 4 becomes "4.0".
            if (adView.getStarRatingView() != null) {
                if (nativeAd.getStarRating() == null) {
                    View ratingView = adView.getStarRatingView();
                    int ratingType = ItemSwitchMap.typeSwitchMap[LayoutTypeMapper.ordinal(conf.layoutType)];
                    ratingView.setVisibility(View.INVISIBLE);

                    if (ratingCount != null) {
                        int ratingCountType = ItemSwitchMap.typeSwitchMap[LayoutTypeMapper.ordinal(conf.layoutType)];
                        ratingCount.setVisibility(View.INVISIBLE);
                    }

                    if (adView.getStarRatingView() instanceof TextView) {
                        ((TextView)adView.getStarRatingView()).setText("");
                    }
                }else {
                    adView.getStarRatingView().setVisibility(View.VISIBLE);
                    if (ratingCount != null) {
                        ratingCount.setVisibility(View.VISIBLE);
                    }
                    if (adView.getStarRatingView() instanceof RatingBar) {
                        if (conf.ratingColor != null) {
                            ((RatingBar)adView.getStarRatingView()).getProgressDrawable().setColorFilter(conf.ratingColor, PorterDuff.Mode.SRC_ATOP);
                        }
                        ((RatingBar)adView.getStarRatingView()).setRating(nativeAd.getStarRating().floatValue());
                    }else if (adView.getStarRatingView() instanceof TextView) {
                        ((TextView)adView.getStarRatingView()).setText(String.valueOf(nativeAd.getStarRating().floatValue()));
                    }
                }
            }

            if (adView.getAdvertiserView() != null) {
                if (nativeAd.getAdvertiser() == null) {
                    adView.getAdvertiserView().setVisibility(View.INVISIBLE);
                }else {
                    ((TextView)adView.getAdvertiserView()).setText(nativeAd.getAdvertiser());
                    adView.getAdvertiserView().setVisibility(View.VISIBLE);
                }
            }

            // Applies the headline color and call-to-action tint after the assets are filled.
            // setNativeAd is then called once every asset view has been registered and populated.
            applyColors(adView, conf);

            adView.setNativeAd(nativeAd);

            // The bound listener is notified through ViewUpdateConsumer with the view and the ad,
            // and only when one is configured.
            Optional.ofNullable(conf.adBoundListener).ifPresent(new ViewUpdateConsumer(2, adView, nativeAd));

            adContainer.removeAllViews();
            adContainer.addView(adView);
            if (debugEnabled) {
                Log.d("NativeHelper", "applyNative: applied ad " + adContainer.getChildCount() + " " + (adContainer.getVisibility() == View.VISIBLE));
            }
            // Storing the ad sends a repeat call with the same object to the rating-refresh
            // branch. Clearing adApplied lets a later null ad with failMode 4 build a promo again.
            this.nativeAd = nativeAd;
            adApplied = false;

            // For raw layoutType 8 without landscape media, the body's max lines are derived from
            // its natural height. With a line height of 40 and a measured height of 170, 170 / 40
            // = 4, and minus 1 gives 3 lines. A measured height of 60 gives 1 - 1 = 0, which is
            // clamped to 1.
            if (config.layoutType == 8) {
                MediaContent mediaContent = nativeAd.getMediaContent();
                if (mediaContent == null || !(mediaContent.getAspectRatio() > 1)) {
                    if (adView.getBodyView() instanceof TextView) {
                        int lineHeight = ((TextView)adView.getBodyView()).getLineHeight();
                        // The UNSPECIFIED mode constant is 0, so passing it as both specs measures
                        // the view with no size limit and yields its natural height.
                        adView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                        int measuredHeight = adView.getBodyView().getMeasuredHeight();
                        int maxLines = (measuredHeight / lineHeight) - 1;
                        if (maxLines < 1) {
                            maxLines = 1;
                        }

                        if (debugEnabled) {
                            Log.d("NativeHelper", "populateUnifiedNativeAdView: " + lineHeight + " " + measuredHeight + " " + maxLines);
                        }

                        ((TextView)adView.getBodyView()).setMaxLines(maxLines);
                    }
                }
            }
        }else if (nativeAd == null && config.failMode == 4){
            // No ad available: show the remotely configured house ad instead
            if (!adApplied) {
                // The model is parsed with Gson from a RemoteConfig string. Any parse exception is
                // logged and leaves model null, which then falls back to config.defaultNoAdsModel.
                // If both are null no promo is built, adApplied stays false and the next null-ad
                // call tries again.
                NoAdsModel model = null;
                try {
                    model = new Gson().fromJson(
                            RemoteConfig.getInstance().getString(
                                TextUtils.isEmpty("") ? "no_ads_model" : ""
                            ),
                            new NoAdsModelType()
                    );
                } catch (Exception e) {
                    Log.w("NativeHelper", "applyNative: ", e);
                }

                if (model == null) {
                    model = config.defaultNoAdsModel;
                }

                View promoView = null;

                if (model != null) {
                    // Types 1 and 3 show a single ImageView, and type 2 inflates a full promo
                    // layout. Any other type leaves promoView null, so the container is left as it
                    // was.
                    switch (model.getType()){
                        case 1:
                        case 3:
                            if (debugEnabled) {
                                Log.d("NativeHelper", "applyNative: image " + shimmerContainer.getWidth() + " " + shimmerContainer.getHeight());
                            }
                            promoView = new ImageView(container.getContext());
                            // The image is sized to shimmerContainer's current width and height,
                            // which are 0 if that view has not been laid out yet.
                            promoView.setLayoutParams(new FrameLayout.LayoutParams(shimmerContainer.getWidth(), shimmerContainer.getHeight()));

                            if (model.getType() == 3) {
                                // For type 3 the container's width-to-height ratio, for example
                                // 320 / 100 = 3.2, is passed with the sized image list to
                                // BestFitImageConsumer. Type 1 instead hands the plain image list
                                // to ViewUpdateConsumer.
                                float realRatio = ((float)shimmerContainer.getWidth()) / shimmerContainer.getHeight();
                                Optional.ofNullable(model.getImagesWithSize()).ifPresent(new BestFitImageConsumer(this, realRatio, ((ImageView) promoView), 1));
                            }else {
                                Optional.ofNullable(model.getImages()).ifPresent(new ViewUpdateConsumer(1, this, promoView));
                            }
                            // A purchase listener is possible only when the host's context is an
                            // Activity. The placement string is the host's tag text, or empty when
                            // no tag is set.
                            bindClickAction(container.getContext() instanceof Activity ? (Activity) container.getContext() : null,
                                    promoView, model, container.getTag() != null ? container.getTag().toString() : "",
                                    "native"
                            );
                            break;
                        case 2:
                            final LayoutInflater inflater = LayoutInflater.from(container.getContext());

                            // A non-zero promoLayout overrides the choice. Otherwise the mapped
                            // ordinal picks the layout, and for ordinals 0, 4, 6 and 7 the choice
                            // also depends on whether the model has media content.
                            int layout = config.promoLayout;

                            if (layout == 0) {
                                boolean hasImage = model.getMediaContent() != null;

                                switch (LayoutTypeMapper.ordinal(config.layoutType)) {
                                    case 0:
                                    case 4:
                                        layout = hasImage ? 2131558681 : 2131558682;
                                        break;
                                    case 1:
                                        layout = 2131558682;
                                        break;
                                    case 3:
                                    case 5:
                                        layout = 2131558683;
                                        break;
                                    case 6:
                                    case 7:
                                        layout = hasImage ? 2131558678 : 2131558680;
                                        break;
                                    case 8:
                                        layout = 2131558679;
                                        break;
                                    default:
                                        layout = 2131558677;
                                        break;
                                }
                            }


                            View adView = inflater.inflate(layout, adContainer, false);
                            promoView = adView;

                            Activity activity = container.getContext() instanceof Activity ? (Activity) container.getContext() : null;

                            NativeAdConfig conf = config;

                            // The headline and call-to-action views are used below without null
                            // checks, so every promo layout must contain both ids; the other views
                            // are optional.
                            ImageView adIconPromo = adView.findViewById(R.id.ad_icon);
                            TextView adHeadline = adView.findViewById(R.id.ad_headline);
                            TextView adBody = adView.findViewById(R.id.ad_body);
                            View adRatingBar = adView.findViewById(R.id.ad_rating);
                            Button adCallToAction = adView.findViewById(R.id.ad_call_to_action);
                            View adMediaView = adView.findViewById(R.id.ad_media);

                            View adRatingCount = adView.findViewById(R.id.ad_rating_count);
                            TextView adPrice = adView.findViewById(R.id.ad_price);
                            TextView adStore = adView.findViewById(R.id.ad_store);

                            // An inner CardView in the promo loses its elevation and gets a
                            // transparent background, so only the wrapper's styling shows.
                            CardView cardView = adView.findViewById(R.id.cardView);
                            if (cardView != null) {
                                cardView.setCardElevation(0);
                                cardView.setCardBackgroundColor(Color.TRANSPARENT);
                            }

                            if (conf.headlineColor != null) {
                                adHeadline.setTextColor(conf.headlineColor);
                            }

                            if (conf.ratingColor != null && adRatingBar instanceof RatingBar) {
                                ((RatingBar)adRatingBar).getProgressDrawable().setColorFilter(
                                        conf.ratingColor, PorterDuff.Mode.SRC_ATOP
                                );
                            }

                            // The icon is loaded through Glide, with the configured placeholder
                            // only when iconPlaceholder is non-zero. The step is skipped when
                            // context is null, and any exception is logged rather than thrown.
                            if (model.getIcon() != null && adIconPromo != null && context != null) {
                                try {
                                    if (config.iconPlaceholder != 0) {
                                        Glide.with(context).load(model.getIcon()).placeholder(config.iconPlaceholder).into(adIconPromo);
                                    }else {
                                        Glide.with(context).load(model.getIcon()).into(adIconPromo);
                                    }
                                } catch (Exception e) {
                                    Log.d("NativeHelper", "populateProAdView: ", e);
                                }
                            }

                            // An ImageView media slot loads the model's media with the app-icon
                            // drawable as placeholder, or shows that drawable directly when there
                            // is no media or no context.
                            if (adMediaView instanceof ImageView) {
                                try {
                                    if (model.getMediaContent() != null && context != null) {
                                        Glide.with(context).load(model.getMediaContent()).placeholder(R.drawable.na_no_ads_ic_app_icon).into(((ImageView) adMediaView));
                                    }else {
                                        ((ImageView) adMediaView).setImageResource(R.drawable.na_no_ads_ic_app_icon);
                                    }
                                } catch (Exception e) {
                                    Log.d("NativeHelper", "populateProAdView: ", e);
                                }
                            }

                            adHeadline.setText(model.getHeadline());

                            if (adBody != null) {
                                adBody.setText(model.getBody());
                            }

                            // Price and store are written only when both the view and the value
                            // exist; otherwise the layout's own text remains.
                            if (adPrice != null) {
                                if (model.getPrice() != null) {
                                    adPrice.setText(model.getPrice());
                                }
                            }

                            if (adStore != null) {
                                if (model.getStore() != null) {
                                    adStore.setText(model.getStore());
                                }
                            }

                            // Mirrors the rating handling of the real-ad branch, except the
                            // model's rating is passed to setRating and String.valueOf as is.
                            if (adRatingBar != null) {
                                if (model.getStarRating() == null) {
                                    int ratingType = ItemSwitchMap.typeSwitchMap[LayoutTypeMapper.ordinal(conf.layoutType)];
                                    adRatingBar.setVisibility(View.INVISIBLE);

                                    if (adRatingCount != null) {
                                        int ratingCountType = ItemSwitchMap.typeSwitchMap[LayoutTypeMapper.ordinal(conf.layoutType)];
                                        adRatingCount.setVisibility(View.INVISIBLE);
                                    }

                                    if (adRatingBar instanceof TextView) {
                                        ((TextView) adRatingBar).setText("");
                                    }
                                } else {
                                    adRatingBar.setVisibility(View.VISIBLE);

                                    if (adRatingCount != null) {
                                        adRatingCount.setVisibility(View.VISIBLE);
                                    }

                                    if (adRatingBar instanceof RatingBar) {
                                        if (conf.ratingColor != null) {
                                            ((RatingBar) adRatingBar).getProgressDrawable().setColorFilter(
                                                    conf.ratingColor, PorterDuff.Mode.SRC_ATOP
                                            );
                                        }
                                        ((RatingBar) adRatingBar).setRating(model.getStarRating());
                                    } else if (adRatingBar instanceof TextView) {
                                        ((TextView) adRatingBar).setText(String.valueOf((model.getStarRating())));
                                    }
                                }
                            }

                            if (conf.ctaBackgroundColor != null) {
                                Button adCtaButton = adCallToAction;
                                Integer value = conf.ctaBackgroundColor;

                                ColorStateList valueOf = ColorStateList.valueOf(value);
                                ViewCompat.setBackgroundTintList(adCtaButton, valueOf);
                            }

                            // Label precedence: if an app package is given, the PackageManager
                            // lookup picks the open text when the package is found and the install
                            // text on NameNotFoundException. If no package is given, the model's
                            // own call-to-action text is used. With neither, the label falls back
                            // to the open text.
                            if (model.getAppPackage() != null) {
                                boolean isAppInstalled = false;
                                try {
                                    adView.getContext().getPackageManager().getPackageInfo(model.getAppPackage(), PackageManager.GET_META_DATA);
                                    isAppInstalled = true;
                                } catch (PackageManager.NameNotFoundException ignored) {}

                                adCallToAction.setText(adView.getContext().getString(isAppInstalled ? R.string.na_no_ads_btn_open : R.string.na_no_ads_btn_install));
                            } else if (model.getCallToAction() != null) {
                                adCallToAction.setText(model.getCallToAction());
                            } else {
                                adCallToAction.setText(R.string.na_no_ads_btn_open);
                            }

                            // The button and the whole promo view both get the same click action
                            // for the same placement.
                            String placement = container.getTag() != null ? container.getTag().toString() : "";
                            bindClickAction(activity, adCallToAction, model, placement, "native");
                            bindClickAction(activity, adView, model, placement, "native");
                            break;
                    }
                }

                // Only a built promo replaces the container's children. Forgetting nativeAd makes
                // the next real ad count as new and be fully rebound, and adApplied blocks
                // rebuilding the promo on repeat null calls.
                if (promoView != null) {
                    adContainer.removeAllViews();
                    adContainer.addView(promoView);
                    this.nativeAd = null;
                    adApplied = true;
                }
            }else if (adContainer.getChildAt(0) instanceof ConstraintLayout) {
                // When a promo is already in place and its first child is a ConstraintLayout, the
                // rating is forced to full. A RatingBar below 5 is set to 5 and shown, while a
                // TextView rating is always set to "5.0" and shown.
                View adRatingBar = adContainer.findViewById(R.id.ad_rating);
                if (adRatingBar instanceof RatingBar) {
                    if (((RatingBar)adRatingBar).getRating() < 5) {
                        ((RatingBar)adRatingBar).setRating(5);
                        adRatingBar.setVisibility(View.VISIBLE);
                    }
                }else if (adRatingBar instanceof TextView) {
                    ((TextView)adRatingBar).setText("5.0");
                    adRatingBar.setVisibility(View.VISIBLE);
                }
            }
        }else if (nativeAd == this.nativeAd && adContainer.getChildAt(0) instanceof NativeAdView && nativeAd != null) {
            // In the same-ad path only the rating is refreshed. A RatingBar is updated and made
            // visible only when the ad's value differs from what it shows, while a TextView is
            // rewritten whenever a rating exists.
            View starRating = ((NativeAdView) adContainer.getChildAt(0)).getStarRatingView();
            if (starRating instanceof RatingBar) {
                if (nativeAd.getStarRating() != null) {
                    if (nativeAd.getStarRating().floatValue() != ((RatingBar)starRating).getRating()) {
                        ((RatingBar)starRating).setRating(nativeAd.getStarRating().floatValue());
                        starRating.setVisibility(View.VISIBLE);
                    }
                }
            }else if (starRating instanceof TextView) {
                if (nativeAd.getStarRating() != null) {
                    ((TextView)starRating).setText(String.valueOf(nativeAd.getStarRating().floatValue()));
                    starRating.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * State ordinal 0 stops the shimmer, hides the placeholder and shows the ad container and
     * wrapper. Ordinal 1 shows the placeholder with its shimmer stopped and hides the ad
     * container, then sets the wrapper from failMode: 1 hides it with GONE, 2 makes it INVISIBLE,
     * 3 keeps it visible, and 4 repeats the ordinal-0 layout so a promo from applyNative appears.
     * Ordinal 2 starts the shimmer and hides the ad container. Other failMode values leave the
     * wrapper untouched.
     */
    public final void applyState(NativeAdState state) {
        if (debugEnabled) {
            Log.d("NativeHelper", "applyState: " + state + " " + container + " " + shimmerContainer);
        }
        if (container == null) {
            return;
        }
        switch (state.ordinal()) {
            case 0:
                if (shimmerContainer instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout)shimmerContainer).stopShimmer();
                }

                if (debugEnabled) {
                    Log.d("NativeHelper", "applyState: show " + shimmerContainer + " " + adContainer + " " + rootView);
                }
                shimmerContainer.setVisibility(View.GONE);
                adContainer.setVisibility(View.VISIBLE);
                rootView.setVisibility(View.VISIBLE);
                break;
            case 1:
                shimmerContainer.setVisibility(View.VISIBLE);
                if (shimmerContainer instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout)shimmerContainer).stopShimmer();
                }
                adContainer.setVisibility(View.GONE);
                if (config.failMode == 1) {
                    rootView.setVisibility(View.GONE);
                }else if (config.failMode == 3) {
                    rootView.setVisibility(View.VISIBLE);
                }else if (config.failMode == 2) {
                    rootView.setVisibility(View.INVISIBLE);
                }else if (config.failMode == 4) {
                    if (shimmerContainer instanceof ShimmerFrameLayout) {
                        ((ShimmerFrameLayout)shimmerContainer).stopShimmer();
                    }
                    shimmerContainer.setVisibility(View.GONE);
                    adContainer.setVisibility(View.VISIBLE);
                    rootView.setVisibility(View.VISIBLE);
                }
                break;
            case 2:
                shimmerContainer.setVisibility(View.VISIBLE);

                if (shimmerContainer instanceof ShimmerFrameLayout) {
                    ((ShimmerFrameLayout)shimmerContainer).startShimmer();
                }
                adContainer.setVisibility(View.GONE);
                rootView.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The slot's load coroutine has ended (its screen is gone): the views are released.
     */
    public final void complete() {
        clearAdsView();
    }

    /**
     * Destroys a bound NativeAdView before detaching it, then empties the ad container, wrapper
     * and host and stops the shimmer. Finally it nulls every view reference, the context and the
     * ad. A second call finds nulls and only repeats those assignments. config, adApplied and
     * debugEnabled are left unchanged.
     */
    public final void clearAdsView() {
        if (adContainer != null) {
            if (adContainer.getChildAt(0) instanceof NativeAdView) {
                if (debugEnabled) {
                    Log.d("NativeHelper", "clearAdsView: destroy native ad view");
                }
                ((NativeAdView)adContainer.getChildAt(0)).destroy();
            }

            adContainer.removeAllViews();
        }
        if (shimmerContainer != null && shimmerContainer instanceof ShimmerFrameLayout) {
            ((ShimmerFrameLayout)shimmerContainer).stopShimmer();
        }

        // Emptying the wrapper also detaches the ad container and the placeholder container from
        // it.
        if (rootView != null) {
            rootView.removeAllViews();
        }

        if (container != null) {
            container.removeAllViews();
        }

        container = null;
        adContainer = null;
        shimmerContainer = null;
        rootView = null;
        context = null;

        nativeAd = null;
    }

    /**
     * Logs an ad_cross_click analytics event carrying the placement and the type, then asks
     * AppRunCounter to flush pending data. Any Exception from either step is swallowed, so a
     * failure here does not propagate to the click handler that calls it.
     */
    public static void logCrossClick(Context context, String place, String type) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("ad_place", place);
            bundle.putString("ad_type", type);
            FirebaseAnalytics.getInstance(context).logEvent("ad_cross_click", bundle);
            AppRunCounter.getInstance().flushPending();
        } catch (Exception ignored) {}
    }

    /**
     * The headline color and the call-to-action background tint are each applied only when both
     * the view and the configured color exist. Otherwise the layout's own styling stays.
     */
    public static void applyColors(NativeAdView adView, NativeAdConfig config) {
        if (adView.getHeadlineView() != null && config.headlineColor != null) {
            ((TextView) adView.getHeadlineView()).setTextColor(config.headlineColor.intValue());
        }

        View callToActionView = adView.getCallToActionView();
        if (callToActionView != null) {
            Integer ctaColor = config.ctaBackgroundColor;
            if (ctaColor != null) {
                ColorStateList colorStateList = ColorStateList.valueOf(ctaColor);
                ViewCompat.setBackgroundTintList(callToActionView, colorStateList);
            }
        }
    }

    /**
     * Precedence: a remove-ads product id together with a non-null Activity gives a purchase
     * listener. Without that, an app package gives ClickActionListener mode 0, and otherwise the
     * action link gives mode 1. For example, a model with a product id on a host whose context is
     * not an Activity falls through to the package or link. setOnClickListener replaces any
     * listener already on the view.
     */
    public static void bindClickAction(Activity ctx, View view, NoAdsModel noAdsModel, String placement, String type) {
        if(noAdsModel.getRemoveAdsProductId() != null && ctx != null) {
            view.setOnClickListener(new ProPurchaseClickListener(placement, ctx, type, noAdsModel));
        }
        else if(noAdsModel.getAppPackage() != null) {
            view.setOnClickListener(new ClickActionListener(placement, type, noAdsModel.getAppPackage(), 0));
        }
        else {
            view.setOnClickListener(new ClickActionListener(placement, type, noAdsModel.getActionLink(), 1));
        }
    }
}
