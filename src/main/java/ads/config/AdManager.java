/*
 * Holds one process-wide set of ad slot objects, creates it lazily through getInstance() and hands
 * each slot out through a getter. The constructor starts every slot as a default or empty handler,
 * so getters return a usable object before anything else is assigned to the public fields or maps.
 * Each of the three interstitial maps gets one entry under a fixed key, and its getter reads that
 * key back. The alias methods lower down only forward to these getters, so several names reach the
 * same object.
 */
package ads.config;

import java.util.HashMap;

import sync.ConfigGuard;

import app.layout.LayoutObserver;
import app.layout.DefaultLayoutController;
import app.layout.LayoutController;

import app.splash.ads.SplashLifecycleListener;
import app.splash.ads.EmptySplashListener;
import app.splash.ads.DefaultSplashCallback;
import app.splash.ads.SplashAdCallback;

import lorsaria.SplashAdHandler;

import banner.BannerAdsManager;

import billing.PurchaseTracker;

import listeners.ContextHandler;

import defaults.EmptyHandler;

import inter.DefaultInterLoadCallback;
import inter.DefaultInterShowCallback;
import listener.InterLoadListener;
import listener.InterSplashListener;

public final class AdManager {

    /**
     * Volatile, together with the synchronized getInstance(), lets other threads see the fully
     * built manager once it is published.
     */
    public static volatile AdManager instance;

    public final ConfigGuard lockHolder;

    public final DefaultInterShowCallback interstitialCache;
    public final DefaultInterLoadCallback loadInterCache;

    public SplashLifecycleListener rewardConfig;
    public boolean initialized;
    /**
     * Set when native and banner slots should show the house ad in place of a failed ad.
     */
    public boolean noAdsEnabled;
    public final PurchaseTracker purchaseTracker = new PurchaseTracker();

    public final HashMap managers;
    public final HashMap loadInterMap;
    public final HashMap startInterMap;
    public final HashMap showInterMap;

    public LayoutObserver appOpenConfig;
    /**
     * Starts empty, so every placement name resolves to defaultPlacement until a controller is put
     * under that name.
     */
    public final HashMap placementConfigs;
    public final DefaultLayoutController defaultPlacement;

    public SplashAdHandler bannerConfig;
    public SplashAdCallback nativeConfigA;
    public SplashAdCallback nativeConfigB;

    public BannerAdsManager splashConfig;
    public BannerAdsManager exitConfig;

    public ContextHandler adsState;
    public AdManager() {
        interstitialCache = new DefaultInterShowCallback();
        loadInterCache = new DefaultInterLoadCallback();
        managers = new HashMap();

        loadInterMap = new HashMap();
        loadInterMap.put("default-load-inter", new DefaultInterLoadCallback());
        startInterMap = new HashMap();
        startInterMap.put("default-start-inter", new DefaultInterLoadCallback());
        showInterMap = new HashMap();
        showInterMap.put("default-show-inter", new DefaultInterShowCallback());

        appOpenConfig = new EmptyHandler();

        placementConfigs = new HashMap();
        defaultPlacement = new DefaultLayoutController();

        rewardConfig = new EmptySplashListener();

        bannerConfig = new EmptyHandler();
        nativeConfigA = new DefaultSplashCallback();
        nativeConfigB = new DefaultSplashCallback();

        splashConfig = new EmptyHandler();
        exitConfig = new EmptyHandler();
        adsState = new EmptyHandler();
        lockHolder = new ConfigGuard(17);
    }

    /**
     * Synchronized on the class, so two first calls racing from different threads still create
     * only one manager.
     */
    public static synchronized AdManager getInstance() {
        if (instance == null) {
            instance = new AdManager();
        }
        return instance;
    }

    public final LayoutObserver getAppOpenConfig() {
        lockHolder.getClass();
        return appOpenConfig;
    }

    public final BannerAdsManager getSplashConfig() {
        lockHolder.getClass();
        return splashConfig;
    }

    public final LayoutController getPlacement(String placement) {
        lockHolder.getClass();
        // getOrDefault returns the default only when no mapping exists. For example,
        // getPlacement("home") on the empty map returns defaultPlacement, but a name mapped to
        // null would give null.
        return (LayoutController) placementConfigs.getOrDefault(placement, defaultPlacement);
    }

    public final BannerAdsManager getExitConfig() {
        lockHolder.getClass();
        return exitConfig;
    }

    public final InterLoadListener getLoadInter() {
        lockHolder.getClass();
        // Reads back the entry the constructor stored under this key, so loadInterCache is
        // returned only after that entry has been removed.
        return (InterLoadListener) loadInterMap.getOrDefault("default-load-inter", loadInterCache);
    }

    public final InterSplashListener getShowInter() {
        lockHolder.getClass();
        return (InterSplashListener) showInterMap.getOrDefault("default-show-inter", interstitialCache);
    }

    public final SplashLifecycleListener getRewardConfig() {
        lockHolder.getClass();
        return rewardConfig;
    }

    public final InterLoadListener getStartInter() {
        lockHolder.getClass();
        // Falls back to the same loadInterCache as getLoadInter(). With both map entries removed,
        // the start and in-app interstitials become one object.
        return (InterLoadListener) startInterMap.getOrDefault("default-start-inter", loadInterCache);
    }

    // The names the start screens call the slots by.

    /**
     * The start flow's full-screen slot: the start interstitial.
     */
    public final InterLoadListener getAdSource() {
        return getStartInter();
    }

    /**
     * The in-app interstitial.
     */
    public final InterLoadListener getInterstitial() {
        return getLoadInter();
    }

    /**
     * The banner loader, the banner and getSplashConfig() all return the splashConfig field, not
     * exitConfig.
     */
    public final BannerAdsManager getBannerLoader() {
        return getSplashConfig();
    }

    /**
     * Every LayoutObserver alias returns appOpenConfig, so replacing that field changes what all
     * of them hand out.
     */
    public final LayoutObserver getNativeLoader() {
        return getAppOpenConfig();
    }

    /**
     * getController, getNativeAd, createNativeAd and getNativePlacement all resolve through
     * getPlacement(), so they share one lookup and one fallback controller.
     */
    public final LayoutController getController(String placement) {
        return getPlacement(placement);
    }

    public final LayoutController getNativeAd(String placement) {
        return getPlacement(placement);
    }

    /**
     * Looks an entry up rather than building one, so two calls with the same placement return the
     * same object.
     */
    public final LayoutController createNativeAd(String placement) {
        return getPlacement(placement);
    }

    // The names the other screens call the slots by.

    public final InterLoadListener getInterstitialAd() {
        // The other screens' interstitial aliases all reach the load-inter slot, so any state that
        // listener keeps is shared across those screens.
        return getLoadInter();
    }

    public final InterLoadListener getInterstitialManager() {
        return getLoadInter();
    }

    /**
     * The in-app interstitial, told when another full-screen ad has just been shown.
     */
    public final InterLoadListener getInterstitialTracker() {
        return getLoadInter();
    }

    /**
     * The banner of the feature screens.
     */
    public final BannerAdsManager getBanner() {
        return getSplashConfig();
    }

    /**
     * The in-app native loader of the feature screens.
     */
    public final LayoutObserver getNativeAdLoader() {
        return getAppOpenConfig();
    }

    public final LayoutObserver getLayoutObserver() {
        return getAppOpenConfig();
    }

    public final LayoutController getNativePlacement(String placement) {
        return getPlacement(placement);
    }
}
