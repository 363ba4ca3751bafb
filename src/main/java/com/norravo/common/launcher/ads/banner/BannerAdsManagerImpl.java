/*
 * Loads AdMob anchored adaptive banners into a caller's FrameLayout and shows a shimmer
 * placeholder while the request runs. configure must be called before any load, because
 * applyBanner returns silently while appContext or the resolved unit id is missing. Both load
 * entry points go through applyBanner. It inflates a wrapper layout, then builds and sizes an
 * AdView and attaches load and paid-event listeners. It then logs a start event, sends the
 * request, clears the old content and adds the new wrapper. clearAdViews and clearAds detach
 * listeners from each AdView they find and destroy it before the views are removed.
 */
package com.norravo.common.launcher.ads.banner;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import banner.BannerAdsManager;

import com.norravo.common.ads.adapter.model.NoAdsModel;
import com.norravo.common.launcher.R;
import com.quaravex.eventlog.lib.data.AdsEvent;
import com.quaravex.eventlog.lib.data.EventFactory;
import com.facebook.shimmer.ShimmerDrawable;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.ResponseInfo;

public final class BannerAdsManagerImpl implements BannerAdsManager {
    public Context appContext;
    public String adUnitId;
    public String tag = "";
    public String tagPrefix;
    public int state = 0;

    public NoAdsModel model;
    /**
     * Colour slots that setNoAdsModel resets: background goes to black, text to white, and primary
     * and divider go back to null.
     */
    public Integer backgroundColor;
    public Integer primaryColor;
    public Integer dividerColor;
    public Integer textColor;

    // simple reset băng giá trị mặc định lúc khởi tạo model
    @Override
    public void setNoAdsModel(NoAdsModel model) {
        this.model = model;
        this.tag = "";
        this.state = 0;
        this.backgroundColor = Color.BLACK;
        this.primaryColor = null;
        this.textColor = Color.WHITE;
        this.dividerColor = null;
    }

    /**
     * Stores the application context rather than the given one, so no Activity is held by the
     * manager. The unit id and prefix set here are the fallbacks applyBanner uses when the caller
     * passes an empty id.
     */
    public void configure(Context ctx, String prodId, String subId) {
        this.appContext = ctx.getApplicationContext();
        this.adUnitId = prodId;
        this.tagPrefix = subId;
    }

    @Override
    public void loadBanner(Activity activity, FrameLayout wrapper, String source) {
        // Passes an empty unit id so applyBanner resolves one, and requests a plain,
        // non-collapsible banner.
        applyBanner(activity, wrapper, source, "", false, "");
    }

    @Override
    public void loadCollapsibleBanner(Activity act, FrameLayout target, String tag, String adUnitId) {
        // Requests a collapsible banner and passes "bottom" as the value sent under the
        // collapsible network extra.
        applyBanner(act, target, tag, adUnitId, true, "bottom");
    }

    public void applyBanner(Activity activity, FrameLayout wrapper, String source, String adUnitId, boolean inline, String inlineSize) {
        String idLocal = adUnitId;

        // An empty id falls back in one of two ways. Once AdManager reports initialized, the
        // configured unit is used. Before that, the remote value stored under tagPrefix is used,
        // with the configured unit as its default.
        if (TextUtils.isEmpty(adUnitId)) {
            if (AdManager.getInstance().initialized) {
                idLocal = this.adUnitId;
            } else {
                idLocal = RemoteConfig.getInstance().getStringOr(tagPrefix, this.adUnitId);
            }
        }

        // Stops with nothing added when configure never ran or no id could be resolved; the
        // wrapper's visibility is left as it was.
        if (appContext == null || TextUtils.isEmpty(idLocal) ) {
            return;
        }
        try {
            // Inflated with attachToRoot false, so the new wrapper is only added at the end, after
            // the old ads have been cleared.
            LinearLayout wrapperView = (LinearLayout) LayoutInflater.from(appContext)
                    .inflate(R.layout.banner_wrapper, wrapper, false);
            ShimmerFrameLayout shimmerLayout = wrapperView.findViewById(R.id.ad_shimmer_layout);
            LinearLayout container = wrapperView.findViewById(R.id.native_ad_template);

            shimmerLayout.setVisibility(View.VISIBLE);
            // start the shimmer animation if it is not running yet
            // The animator starts only when the drawable is attached (it has a callback) and not
            // already started, so repeated loads do not restart it.
            shimmerLayout.startShimmer();

            // When the wrapper carries a tag, its text replaces the source argument as the
            // placement name used in every event for this banner.
            final String finalSource = wrapper.getTag() != null
                    ? wrapper.getTag().toString()
                    : source;

            // tạo ad view trong container
            Context context;
            // Collapsible banners are built on the Activity context; plain banners are built on
            // the application context.
            if(inline){
                context = activity;
            }else{
                context = appContext;
            }
            AdView adView = new AdView(context);

            // Converts the screen width from pixels to dp, the unit the adaptive size call
            // expects. For example, 1080 px at density 2.75 gives 392.7, which the cast truncates
            // to 392 dp.
            Display display = activity.getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;
            int adWidth = (int) (widthPixels / density);

            AdSize mediumSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(activity.getApplicationContext(), adWidth);
            // The shimmer placeholder takes the banner's pixel height, so it occupies the same
            // space the ad will fill.
            shimmerLayout.getLayoutParams().height = mediumSize.getHeightInPixels(activity);

            adView.setAdSize(mediumSize);
            adView.setAdUnitId(idLocal);

            adView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

            LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            adParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
            // Destroys any AdView already in the freshly inflated container before the new one is
            // added.
            clearAdViews(container);
            container.addView(adView,adParams);

            wrapper.setVisibility(View.VISIBLE);
            adView.setAdListener(new BannerAdListener(this, appContext, idLocal, finalSource, activity, container, mediumSize, shimmerLayout));
            // Falls back to the literal "Unknow" when the response info or adapter name cannot be
            // read; the exception is swallowed.
            String mediationAdapterClassName = "Unknow";
            try {
                mediationAdapterClassName = adView.getResponseInfo().getMediationAdapterClassName();
            }catch (Exception e){

            }
            Context eventContext = appContext;
            String finalIdLocal = idLocal;
            String finalMediationAdapterClassName = mediationAdapterClassName;
            ResponseInfo finalResponseInfo1 = adView.getResponseInfo();

            adView.setOnPaidEventListener(new PaidEventListener(finalResponseInfo1, eventContext, finalIdLocal, finalSource, finalMediationAdapterClassName));

            // Logs ad_start_load under the resolved unit and placement before the request is sent.
            logAdEvent(appContext, idLocal, finalSource, "ad_start_load");

            AdRequest adRequest;
            // Collapsible requests carry inlineSize under the "collapsible" key as AdMob network
            // extras; plain requests carry no extras.
            if(inline){
                AdRequest.Builder builder = new AdRequest.Builder();
                Bundle extras = new Bundle();
                extras.putString("collapsible", inlineSize);
                builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                adRequest = builder.build();
            } else{
                adRequest = new AdRequest.Builder().build();
            }
            adView.loadAd(adRequest);
            // The old content is cleared only after the new request has been sent; after that, the
            // new wrapper becomes the wrapper's only child.
            clearAds(wrapper);
            wrapper.addView(wrapperView);
            wrapper.setVisibility(View.VISIBLE);


        } catch (Exception e) {
            // Any failure while building the banner is logged and hides the wrapper instead of
            // propagating to the caller.
            Log.e("BannerAdsManagerImpl", "applyBanner: ", e);
            wrapper.setVisibility(View.GONE);
        }
    }

    /**
     * Before destroying an AdView, it swaps in an empty ad listener and drops the paid listener,
     * so later callbacks no longer reach the listeners set in applyBanner. It then removes every
     * child, non-ad views included.
     */
    public static void clearAdViews(LinearLayout linearLayout) {
        for (int i = 0; i < linearLayout.getChildCount(); i++) {
            if (linearLayout.getChildAt(i) instanceof AdView) {
                AdView adView = (AdView) linearLayout.getChildAt(i);
                adView.setAdListener(new EmptyBannerAdListener());
                adView.setOnPaidEventListener(null);
                adView.destroy();
            }
        }
        linearLayout.removeAllViews();
    }

    @Override
    public void clearAds(FrameLayout wrapper) {
        // Looks two levels below the wrapper's first child: AdViews directly inside it, and
        // AdViews inside any nested ViewGroup. Deeper levels are not searched, and errors are
        // logged and swallowed.
        try {
            if (wrapper.getChildAt(0) instanceof ViewGroup) {
                ViewGroup parent = (ViewGroup) wrapper.getChildAt(0);
                for (int i = 0; i < parent.getChildCount(); i++) {
                    if (parent.getChildAt(i) instanceof AdView) {
                        AdView adView = (AdView) parent.getChildAt(i);
                        adView.setAdListener(new EmptyBannerAdListener());
                        adView.setOnPaidEventListener(null);
                        adView.removeAllViews();
                        adView.destroy();
                    } else if (parent.getChildAt(i) instanceof ViewGroup) {
                        ViewGroup child = (ViewGroup) parent.getChildAt(i);
                        for (int j = 0; j < child.getChildCount(); j++) {
                            if (child.getChildAt(j) instanceof AdView) {
                                AdView adView = (AdView) child.getChildAt(j);
                                adView.setAdListener(new EmptyBannerAdListener());
                                adView.setOnPaidEventListener(null);
                                adView.removeAllViews();
                                adView.destroy();
                            }
                        }
                        child.removeAllViews();
                    }
                }
                parent.removeAllViews();
            }
            wrapper.removeAllViews();
        } catch (Exception e) {
            Log.e("BannerAdsManagerImpl", "clearAds: ", e);
        }
    }

    /**
     * Pushes a banner ad event with zero revenue and an empty currency, tagged with the given
     * placement, unit and event name.
     */
    public static void logAdEvent(Context ctx, String adUnit, String tag, String event) {
        AdsEvent evt = EventFactory.createAdsEvent();
        evt.setAdPlace(tag);
        evt.setAdType("banner");
        evt.setAdUnitId(adUnit);
        evt.setAdEvent(event);
        evt.setAdRevenue(0.0);
        evt.setCurrency("");
        evt.push(ctx);
    }
}
