/*
 * Keeps one cached native ad and shares it across registered holder views, fetching a new ad in a
 * coroutine when needed. initialize must run first to create the NativeAdLoader; until then, post
 * just runs its callback. applyLayout registers the "main" holder. post either reuses the cache or
 * launches AdFetchCoroutine. updateViews pushes the ad and a SHOW, HIDE or LOADING state to each
 * holder. The accessors below are how the fetch coroutine reads and writes the ad and the loading
 * flag. destroy cancels running fetches and releases the ad and all holders.
 */
package com.norravo.common.launcher.ads.nativead;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

import java.util.HashMap;
import java.util.List;

import app.layout.LayoutController;
import app.layout.NativeAdConfig;
import app.layout.OrientationMode;
import app.layout.Side;
import ads.config.AdManager;
import ads.config.RemoteConfig;
import app.ads.util.JsonListUtils;
import actions.Runnable;
import kotlin.Lazy;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;
import java.util.Iterator;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

public final class CachedNativeAdManager implements LayoutController {



    /**
     * Holders keyed by name; applyLayout only uses the key "main", so it keeps at most one holder
     * registered.
     */
    public final HashMap adViewsByKey = new HashMap();
    public NativeAdLoader model;
    public NativeAd cachedAd;
    /**
     * Created on first access through CacheStoreInitializer.
     */
    public final Lazy scope = LazyKt.lazy(CacheStoreInitializer.INSTANCE);
    /**
     * Compared in post with the time elapsed since the loader's loadTimeout stamp. At -1, the
     * cached ad is reused only when that stamp lies after the current time.
     */
    public long reloadIntervalMs = -1;
    public Side direction;
    /**
     * Set while a fetch runs; it blocks a second launch and makes every holder show LOADING.
     */
    public boolean loading;
    public String adUnitId = "";
    public String remoteKey = "";

    @Override
    public final void clearLayout() {
        direction = Side.RIGHT;
    }

    @Override
    public final void post(Runnable runnable) {
        OrientationMode orientationMode = OrientationMode.ALL;
        Side side = Side.LEFT;
        StringBuilder sb = new StringBuilder("loadNative: ");
        sb.append(loading);
        sb.append(' ');
        NativeAdLoader nativeAdLoader = model;
        // The debug line shows Long.MAX_VALUE in place of the stamp when no loader exists yet.
        sb.append(nativeAdLoader != null ? nativeAdLoader.loadTimeout : Long.MAX_VALUE);
        sb.append(' ');
        sb.append(getViews().size());
        Log.d("CachedNativeAdManager", sb.toString());
        if (model != null) {
            // A new load needs an active, connected network and no fetch already running; anything
            // else falls through to the path that runs the callback with the current cache.
            Object systemService = model.context.getApplicationContext().getSystemService("connectivity");
            NetworkInfo activeNetworkInfo = ((ConnectivityManager) systemService).getActiveNetworkInfo();
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && !loading) {
                if (cachedAd != null) {
                    // For example, with loadTimeout 10000, a current time of 15000 and
                    // reloadIntervalMs 6000, the difference is 5000, which is at most 6000, so the
                    // callback runs with the cached ad and no request is made.
                    long currentTimeMillis = System.currentTimeMillis();
                    NativeAdLoader nativeAdLoader2 = model;
                    // the cached ad is still fresh enough, reuse it
                    if (currentTimeMillis - (nativeAdLoader2 != null ? nativeAdLoader2.loadTimeout : Long.MAX_VALUE) <= this.reloadIntervalMs) {
                        getViews().isEmpty();
                        runnable.run();
                        updateViews();
                        return;
                    }
                }
                Log.d("CachedNativeAdManager", "loadNative: start load");
                // The flag is set and holders switch to LOADING before the launch, so a post
                // arriving in the meantime skips loading. The coroutine receives the callback
                // together with ALL orientation and the LEFT side.
                this.loading = true;
                updateViews();
                BuildersKt.launch((CoroutineScope) this.scope.getValue(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AdFetchCoroutine(this, orientationMode, side, runnable, null));
                return;
            }
        }
        // Used when offline, when a fetch is already running, or before initialize: the callback
        // runs at once and the holders show the current cache.
        getViews().isEmpty();
        runnable.run();
        updateViews();
    }

    @Override
    public final void destroy() {
        // Cancels only the children of the scope's job; the scope's own job is not cancelled.
        Job job = (Job) ((CoroutineScope) this.scope.getValue()).getCoroutineContext().get(Job.Key);
        if (job != null) {
            // cancel every child job of the scope
            Iterator iterator = job.getChildren().iterator();
            while (iterator.hasNext()) {
                ((Job) iterator.next()).cancel(null);
            }
        }
        // The paid listener is removed before destroy, so the released ad no longer reports
        // through it.
        NativeAd nativeAd = this.cachedAd;
        if (nativeAd != null) {
            nativeAd.setOnPaidEventListener(null);
        }
        NativeAd nativeAd2 = this.cachedAd;
        if (nativeAd2 != null) {
            nativeAd2.destroy();
        }
        this.cachedAd = null;
        for (NativeAdHelper nativeAdHolder : (List<NativeAdHelper>) getViews()) {
            nativeAdHolder.clearAdsView();
        }
        this.adViewsByKey.clear();
    }

    @Override
    public final void setPlacement(String str) {
        NativeAdLoader nativeAdLoader = this.model;
        if (nativeAdLoader != null) {
            nativeAdLoader.adUnitId = str;
        }
    }

    /**
     * LOADING takes precedence, so holders show LOADING during a fetch even while an older ad is
     * still cached. Otherwise a null ad gives HIDE and a present ad gives SHOW.
     */
    public final void updateViews() {
        for (NativeAdHelper nativeAdHolder : (List<NativeAdHelper>) getViews()) {
            nativeAdHolder.applyNative(this.cachedAd);
            nativeAdHolder.applyState(this.loading ? NativeAdState.LOADING : this.cachedAd == null ? NativeAdState.HIDE : NativeAdState.SHOW);
        }
    }

    @Override
    public final void applyLayout(FrameLayout frameLayout, NativeAdConfig nativeAdConfig) {
        Intrinsics.checkNotNullParameter(frameLayout, "frameLayout");
        NativeAdHelper nativeAdHolder = (NativeAdHelper) this.adViewsByKey.get("main");
        // A new holder is made only when none exists or the container differs; the replaced holder
        // is cleared first. The same container keeps its existing holder and that holder's config.
        if (nativeAdHolder == null || !Intrinsics.areEqual(nativeAdHolder.container, frameLayout)) {
            if (nativeAdHolder != null) {
                nativeAdHolder.clearAdsView();
            }
            nativeAdHolder = new NativeAdHelper(frameLayout, nativeAdConfig, frameLayout.getContext());
        }
        Log.d("CachedNativeAdManager", "applyNative: " + frameLayout + " " + nativeAdHolder);
        this.adViewsByKey.put("main", nativeAdHolder);
        updateViews();
    }

    // The fetch coroutine's names for the loader, the ids, the AdChoices side, the ad, the loading
    // flag, the holders and the update.

    public final NativeAdLoader getLoader() {
        return this.model;
    }

    public final List<String> unitIds() {
        return getPlacementIds();
    }

    public final Side getSide() {
        return this.direction;
    }

    public final NativeAd getNativeAd() {
        return this.cachedAd;
    }

    public final void setNativeAd(NativeAd nativeAd) {
        this.cachedAd = nativeAd;
    }

    public final boolean isLoading() {
        return this.loading;
    }

    public final void setLoading(boolean loading) {
        this.loading = loading;
    }

    public final List pendingAds() {
        return getViews();
    }

    public final void notifyChanged() {
        updateViews();
    }

    /**
     * Returns a fresh list copied from the map's values, so iterating it is not affected by later
     * puts or clears.
     */
    public final List getViews() {
        return CollectionsKt.toList((Iterable) this.adViewsByKey.values());
    }

    /**
     * With AdManager initialized, only the configured unit id is used. Otherwise the JSON list
     * stored in remote config under remoteKey is used, and the single configured id is its
     * default.
     */
    public final List getPlacementIds() {
        List list;
        if (AdManager.getInstance().initialized) {
            list = CollectionsKt.listOf(this.adUnitId);
        } else {
            RemoteConfig remoteConfig = RemoteConfig.getInstance();
            Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance()");
            list = JsonListUtils.getListOrDefault(remoteConfig, this.remoteKey, CollectionsKt.listOf(this.adUnitId));
        }
        return list;
    }

    /**
     * The loader is created with an empty placement name and the ids resolved at the moment of
     * this call.
     */
    public final void initialize(Context context, String str, String str2) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(str, "id");
        this.adUnitId = str;
        this.remoteKey = str2;
        this.model = new NativeAdLoader(context, "", getPlacementIds());
    }
}
