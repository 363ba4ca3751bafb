/*
 * Google Mobile Ads banner callback that logs click, impression, load-success and load-failure
 * events through BannerAdsManagerImpl.logAdEvent. On a failed load it may replace the banner with
 * a cross-promotion view. That view is built from a NoAdsModel that is read from remote config or
 * taken from the manager, and it is styled with the manager's nullable colors. The shimmer
 * placeholder is stopped and hidden on both load outcomes, and the container is made visible on
 * success.
 */
package com.norravo.common.launcher.ads.banner;

import ads.config.AdManager;
import ads.config.RemoteConfig;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norravo.common.ads.adapter.model.NoAdsModel;
import com.norravo.common.launcher.ads.nativead.NativeAdHelper;
import com.bumptech.glide.Glide;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.Gson;

import androidx.core.view.ViewCompat;


import java.util.Optional;
import java.util.WeakHashMap;

public final class BannerAdListener extends AdListener {
    public final BannerAdsManagerImpl manager;
    public final Context context;
    /**
     * Holds the constructor's placement argument, not its adUnitId argument, and is passed as the
     * second logAdEvent argument.
     */
    public final String adUnitId;
    /**
     * Holds the constructor's adUnitId argument and is passed as logAdEvent's third argument and
     * as the source tag for bindClickAction.
     */
    public final String source;
    public final Activity activity;
    public final LinearLayout container;
    public final AdSize adSize;
    public final ShimmerFrameLayout shimmerLayout;
    
    public BannerAdListener(BannerAdsManagerImpl manager, Context context,
            String placement, String adUnitId,
            Activity activity, LinearLayout container, AdSize adSize,
            ShimmerFrameLayout shimmerLayout) {
        super();
        this.manager = manager;
        this.context = context;
        this.adUnitId = placement;
        this.source = adUnitId;
        this.activity = activity;
        this.container = container;
        this.adSize = adSize;
        this.shimmerLayout = shimmerLayout;
    }
    
    /**
     * Tells AdManager's reward config about the click before the ad_click event is logged.
     */
    public final void onAdClicked() {
        super.onAdClicked();
        AdManager.getInstance().getRewardConfig().notifyAdClicked();
        BannerAdsManagerImpl.logAdEvent(this.context, this.adUnitId, this.source, "ad_click");
    }
    
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        super.onAdFailedToLoad(loadAdError);
        Log.d("BannerAdsManagerImpl", "onAdFailedToLoad: " + loadAdError.getMessage());
        BannerAdsManagerImpl.logAdEvent(this.context, this.adUnitId, this.source, "ad_load_failed");
        // The fallback runs when either the remote flag or AdManager.noAdsEnabled is set;
        // otherwise the container collapses to GONE (8).
        if (RemoteConfig.getInstance().getBoolean(
                "show_cross_ads_banner") || AdManager.getInstance().noAdsEnabled) {
            BannerAdsManagerImpl manager = this.manager;
            String sourceTag = this.source;
            NoAdsModel model = null;
            // The remote-config key is manager.tag, or no_ads_model when tag is null or empty.
            // Malformed JSON throws and is logged, which leaves model null. Gson also returns null
            // for an empty string, so both cases fall back to manager.model.
            try {
                model = new Gson().fromJson(RemoteConfig.getInstance().getString(
                        TextUtils.isEmpty(manager.tag) ? "no_ads_model" : manager.tag),
                        new NoAdsModelTypeToken());
            } catch (Exception exception) {
                Log.w("BannerAdsManagerImpl", "applyNative: ", exception);
                model = null;
            }
            if (model == null) {
                model = manager.model;
            }
            // If neither source yields a model, nothing is added and the container's visibility is
            // left as it was; only the shimmer below is hidden.
            if (model != null) {
                int type = model.getType();
                Activity activity = this.activity;
                AdSize adSize = this.adSize;
                View view = null;
                ImageView imageView = null;
                // Types 1 and 3 use a bare ImageView and type 2 uses an inflated layout. Any other
                // type leaves view null, so no fallback is shown.
                if (type == 1 || type == 3) {
                    imageView = new ImageView(activity);
                    view = imageView;
                } else if (type == 2) {
                    // attachToRoot is false, so the container only supplies layout parameters; the
                    // view is attached after the container is cleared below.
                    view = LayoutInflater.from(activity).inflate(
                            2131558480, this.container, false);
                    Log.d("BannerAdsManagerImpl",
                            "updateCrossAds: size " + adSize.getWidth() + " " + adSize.getHeight());
                    // AdSize converts its dp size using the activity's density; for example, a
                    // 320x50 banner at density 2.0 becomes 640x100 pixels.
                    view.setLayoutParams(new LinearLayout.LayoutParams(
                            adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity)));
                    ImageView iconView = view.findViewById(2131361873);
                    TextView headlineView = view.findViewById(2131361892);
                    TextView bodyView = view.findViewById(2131361874);
                    TextView ctaView = view.findViewById(2131361876);
                    // Each manager color is applied only when non-null; otherwise the layout's own
                    // colors stay. backgroundColor sets the headline and body text, primaryColor
                    // tints the CTA background, and dividerColor sets the CTA text.
                    Integer num = manager.backgroundColor;
                    if (num != null) {
                        headlineView.setTextColor(num.intValue());
                        bodyView.setTextColor(manager.backgroundColor.intValue());
                    }
                    Integer num2 = manager.primaryColor;
                    if (num2 != null) {
                        ColorStateList valueOf = ColorStateList.valueOf(num2.intValue());
                        ViewCompat.setBackgroundTintList(ctaView, valueOf);
                    }
                    Integer num3 = manager.dividerColor;
                    if (num3 != null) {
                        ctaView.setTextColor(num3.intValue());
                    }
                    if (model.getIcon() != null) {
                        Glide.with(iconView).load(model.getIcon()).into(iconView);
                    }
                    headlineView.setText(model.getHeadline());
                    bodyView.setText(model.getBody());
                    // A null call_to_action keeps whatever text the inflated CTA view already has,
                    // while a null headline or body clears its view.
                    if (model.getCallToAction() != null) {
                        ctaView.setText(model.getCallToAction());
                    }
                    NativeAdHelper.bindClickAction(activity, view, model, sourceTag, "banner");
                }
                if (view != null) {
                    if (imageView != null) {
                        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                                adSize.getWidthInPixels(activity), adSize.getHeightInPixels(activity)));
                        // Type 3 picks the image whose width/height ratio is closest to the
                        // banner's, for example 320/50 = 6.4, and type 1 loads the first URL of
                        // images. A null list skips loading, but the blank ImageView is still
                        // added.
                        if (model.getType() == 3) {
                            Optional.ofNullable(model.getImagesWithSize()).ifPresent(
                                    new BestFitImageConsumer(
                                            manager, (float) adSize.getWidth() / adSize.getHeight(), imageView, 0));
                        } else {
                            Optional.ofNullable(model.getImages()).ifPresent(new ViewUpdateConsumer(0, manager, imageView));
                        }
                        NativeAdHelper.bindClickAction(activity, view, model, sourceTag, "banner");
                    }
                    // textColor becomes the background of either kind of fallback view.
                    Integer num4 = manager.textColor;
                    if (num4 != null) {
                        view.setBackgroundColor(num4.intValue());
                    }
                    LinearLayout linearLayout = this.container;
                    BannerAdsManagerImpl.clearAdViews(linearLayout);
                    linearLayout.addView(view);
                }
            }
        } else {
            this.container.setVisibility(8);
        }
        // Runs on every failure path: when a fallback was added, when no model was found, and when
        // the container was hidden.
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(8);
    }
    
    public final void onAdImpression() {
        super.onAdImpression();
        BannerAdsManagerImpl.logAdEvent(this.context, this.adUnitId, this.source, "ad_show");
    }
    
    public final void onAdLoaded() {
        super.onAdLoaded();
        BannerAdsManagerImpl.logAdEvent(this.context, this.adUnitId, this.source, "ad_load_success");
        ShimmerFrameLayout shimmerFrameLayout = this.shimmerLayout;
        shimmerFrameLayout.stopShimmer();
        shimmerFrameLayout.setVisibility(8);
        // 0 is View.VISIBLE, and this is the only place in this listener that shows the container.
        this.container.setVisibility(0);
    }
}
