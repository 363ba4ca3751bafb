/*
 * Sets up the app process once, in onCreate: it records install-time and run-count analytics,
 * initializes Firebase and remote config, then builds the ad managers and stores them in the
 * AdManager singleton. After that it registers itself for process and activity lifecycle events.
 * It forwards activity start, resume, pause and stop, and the process's return to the foreground,
 * to the manager stored as rewardConfig, which onCreate sets to the resume-ad manager.
 * Registration comes last, so no callback can arrive before rewardConfig is filled.
 */
package app.ads.util;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import ads.interstitial.InterLoadManager;
import ads.interstitial.InterSplashManager;
import ads.interstitial.InterstitialAdManager;
import ads.reward.RewardManagerImpl;
import ads.state.AdsStateStore;

import ads2.AppOpenLoader;
import ads2.InterstitialLoader;
import ads2.OpenAdsManagerImpl;
import ads2.OpenOrInterAdsManagerImpl;
import ads2.ResumeAdsManagerImpl;

import app.analytics.AppRunCounter;
import app.analytics.NetworkReceiver;
import app.concurrent.AppExecutors;
import app.layout.Side;

import consent.ConsentManagerImpl;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.Lifecycle.Event;
import androidx.lifecycle.LifecycleObserver;

import com.norravo.common.launcher.ads.banner.BannerAdsManagerImpl;
import com.norravo.common.launcher.ads.nativead.CachedNativeAdManager;
import com.norravo.common.launcher.ads.nativead.NativeAdLoader2;
import com.applovin.impl.sdk.InstallTimeTask;
import com.calrinia.galnovio.screen.activity.PermissionNewActivity;
import com.calrinia.galnovio.screen.activity.SplashActivity;
import com.calrinia.galnovio.screen.activity.StartLanguageActivity;
import com.calrinia.galnovio.screen.activity.StartPageActivity;
import com.calrinia.galnovio.screen.activity.StartWallpaperActivity;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseOptions;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Executor;

public abstract class BaseApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    /**
     * Ad unit id for rewarded ads; a reward manager is created only when this is non-empty.
     */
    public final String emptyString = "";
    /**
     * Override for the second start-page native unit id; when it is empty, the shared start-page
     * id is used.
     */
    public final String emptyString2 = "";
    /**
     * Remote config interval of 3,600,000 ms, which is one hour.
     */
    public final long defaultIntervalMillis = 3600000L;

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityDestroyed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityPaused(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Pause and stop each notify rewardConfig through a separate call, clearActivity and
        // releaseActivity, and neither passes the activity.
        AdManager.getInstance().getRewardConfig().clearActivity();
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityResumed(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // Resume and start pass the activity itself to rewardConfig.
        AdManager.getInstance().getRewardConfig().onActivityResumed(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(outState, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStarted(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdManager.getInstance().getRewardConfig().onActivityStarted(activity);
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public final void onActivityStopped(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        AdManager.getInstance().getRewardConfig().releaseActivity();
    }

    @Override // android.app.Application
    public void onCreate() {
        super.onCreate();
        AppRunCounter appRunCounter = AppRunCounter.getInstance();
        FirebaseApp.initializeApp(this);
        // Mode 0 is private mode. The -1 default marks a missing value, so the install time is
        // written on the first launch only and kept on every later one.
        SharedPreferences sharedPreferences = getSharedPreferences("analytic-pref", 0);
        if (sharedPreferences.getLong("first_install_time", -1L) == -1L) {
            sharedPreferences.edit().putLong("first_install_time", System.currentTimeMillis()).apply();
        }
        ((Executor) AppExecutors.getInstance().backgroundExecutor).execute(new InstallTimeTask(7, appRunCounter, this));
        // Clearing first leaves firstEvents holding only the stored set, or an empty set when none
        // is saved.
        appRunCounter.firstEvents.clear();
        appRunCounter.firstEvents.addAll(sharedPreferences.getStringSet("first_events", new HashSet<>()));
        // The run count defaults to 0 when it has never been stored.
        appRunCounter.appRunCount = getSharedPreferences("analytic-pref", 0).getInt("app_run_count", 0);
        Log.d("EventCustomExtension", "customInitEvent: firebase");
        AppRunCounter.getInstance().enabled = false;
        // Cached tracking events are sent once a network is up (SyncEventWorker).
        registerReceiver(new NetworkReceiver(0), new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        // Any exception from Firebase or remote config setup is swallowed, so the ad setup below
        // still runs.
        try {
            String projectId = getString(2131951893);
            Intrinsics.checkNotNullExpressionValue(projectId, "getString(R.string.fb_project_id)");
            // A project id of "none", or an empty one, means the default Firebase app is used as
            // configured from resources.
            if (Intrinsics.areEqual(projectId, "none") || projectId.length() == 0) {
                long interval = this.defaultIntervalMillis;
                FirebaseApp firebaseApp = FirebaseApp.initializeApp(this);
                // With the one-hour field, the interval is positive and is passed as is.
                if (interval > 0) {
                    RemoteConfig.getInstance().init(firebaseApp, interval);
                } else {
                    RemoteConfig.getInstance().init(firebaseApp, 3600000L);
                }
            } else {
                // Explicit options are built from string resources, and they are used only when
                // the default initializeApp returns null.
                FirebaseOptions firebaseOptions = new FirebaseOptions.Builder().setProjectId(getString(2131951893)).setApiKey(getString(2131951890)).setApplicationId(getString(2131951891)).setStorageBucket(getString(2131951894)).setGcmSenderId(getString(2131951892)).build();
                Intrinsics.checkNotNullExpressionValue(firebaseOptions, "Builder()\n              …                 .build()");
                long interval2 = this.defaultIntervalMillis;
                FirebaseApp firebaseApp2 = FirebaseApp.initializeApp(this);
                if (firebaseApp2 == null) {
                    firebaseApp2 = FirebaseApp.initializeApp(this, firebaseOptions);
                }
                // The field is positive, so this branch passes 3,600,000 ms, the same value the
                // field holds.
                if (interval2 > 0) {
                    RemoteConfig.getInstance().init(firebaseApp2, 3600000L);
                } else {
                    RemoteConfig.getInstance().init(firebaseApp2, interval2);
                }
            }
        } catch (Exception e) {
        }
        AdManager adManager = AdManager.getInstance();
        Intrinsics.checkNotNullExpressionValue(adManager, "adManagerProvider");
        // A fresh state store replaces any earlier one, and initialized is reset to false for the
        // new setup.
        adManager.adsState = new AdsStateStore();
        adManager.initialized = false;
        adManager.bannerConfig = new ConsentManagerImpl(this);
        BannerAdsManagerImpl collapsibleBanner = new BannerAdsManagerImpl();
        // Each manager is configured with the application context, which lives as long as the
        // process, plus two string ids.
        collapsibleBanner.configure(getApplicationContext(), "YOUR_COLLAP_BANNER_AD_UNIT_ID", "collap_banner_id");
        adManager.exitConfig = collapsibleBanner;
        BannerAdsManagerImpl banner = new BannerAdsManagerImpl();
        banner.configure(getApplicationContext(), "YOUR_BANNER_AD_UNIT_ID", "banner_id");
        adManager.splashConfig = banner;
        InterstitialAdManager defaultLoadInter = new InterLoadManager();
        defaultLoadInter.init(getApplicationContext(), "YOUR_IN_APP_INTER_AD_UNIT_ID", "in_app_inter_id");
        // managers is the shared registry keyed by name. Each interstitial is also entered under
        // the same key in its role map: load, start or show.
        HashMap managers = adManager.managers;
        managers.put("default-load-inter", defaultLoadInter);
        adManager.loadInterMap.put("default-load-inter", defaultLoadInter);
        InterstitialAdManager defaultStartInter = new InterLoadManager(0);
        defaultStartInter.init(getApplicationContext(), "YOUR_START_INTER_AD_UNIT_ID", "start_inter_id");
        defaultStartInter.placement = "start_page";
        managers.put("default-start-inter", defaultStartInter);
        adManager.startInterMap.put("default-start-inter", defaultStartInter);
        // The ad slot and the showing flag are reset before init, so the manager starts without an
        // ad.
        OpenAdsManagerImpl openAdsManagerImpl = new OpenAdsManagerImpl();
        openAdsManagerImpl.appOpenAd = null;
        openAdsManagerImpl.isAdShowing = false;
        openAdsManagerImpl.init(getApplicationContext(), "YOUR_SPLASH_OPEN_AD_UNIT_ID", "splash_open_id");
        openAdsManagerImpl.placement = "splash_screen";
        managers.put("OpenAdsManager", openAdsManagerImpl);
        adManager.nativeConfigA = openAdsManagerImpl;
        // This manager gets two loaders: an interstitial loader as loader and an app-open loader
        // as secondaryLoader, each built from a one-element id list.
        OpenOrInterAdsManagerImpl openOrInterAdsManagerImpl = new OpenOrInterAdsManagerImpl();
        openOrInterAdsManagerImpl.appOpenAd = null;
        openOrInterAdsManagerImpl.isLoading = false;
        openOrInterAdsManagerImpl.isAdShowing = false;
        Context context = openOrInterAdsManagerImpl.context = getApplicationContext();
        Object[] interIds = {"YOUR_SPLASH_INTER_AD_UNIT_ID"};
        ArrayList interIdList = new ArrayList<>(1);
        Object interId = interIds[0];
        // requireNonNull throws at startup if the id is null, before the id reaches the list.
        Objects.requireNonNull(interId);
        interIdList.add(interId);
        // The loader receives an unmodifiable view, so it cannot add or remove ids.
        List interIdsView = Collections.unmodifiableList(interIdList);
        openOrInterAdsManagerImpl.loader = new InterstitialLoader(context, "splash_inter_id", interIdsView);
        Context openContext = openOrInterAdsManagerImpl.context;
        Object[] openIds = {"YOUR_SPLASH_OPEN_AD_UNIT_ID"};
        ArrayList openIdList = new ArrayList<>(1);
        Object openId = openIds[0];
        Objects.requireNonNull(openId);
        openIdList.add(openId);
        List openIdsView = Collections.unmodifiableList(openIdList);
        openOrInterAdsManagerImpl.secondaryLoader = new AppOpenLoader(openContext, "splash_open_id", openIdsView);
        openOrInterAdsManagerImpl.placement = "splash_screen";
        managers.put("OpenOrInterAdsManager", openOrInterAdsManagerImpl);
        adManager.nativeConfigB = openOrInterAdsManagerImpl;
        // This manager uses the same splash interstitial unit id and string id as the interstitial
        // loader above, and is registered under default-show-inter.
        InterstitialAdManager defaultShowInter = new InterSplashManager();
        defaultShowInter.init(getApplicationContext(), "YOUR_SPLASH_INTER_AD_UNIT_ID", "splash_inter_id");
        defaultShowInter.placement = "splash_screen";
        managers.put("default-show-inter", defaultShowInter);
        adManager.showInterMap.put("default-show-inter", defaultShowInter);
        ResumeAdsManagerImpl resumeAdsManagerImpl = new ResumeAdsManagerImpl();
        resumeAdsManagerImpl.init(getApplicationContext(), "YOUR_RESUME_AD_UNIT_ID", "resume_id");
        Set excludedNames = kotlin.collections.ArraysKt.toSet(new String[]{SplashActivity.class.getName(),
                StartLanguageActivity.class.getName(), StartPageActivity.class.getName(),
                PermissionNewActivity.class.getName(), StartWallpaperActivity.class.getName()});
        // Clearing first makes the excluded set hold exactly these five activity class names.
        HashSet excludedActivities = resumeAdsManagerImpl.excludedActivities;
        excludedActivities.clear();
        excludedActivities.addAll(excludedNames);
        managers.put("ResumeAdsManager", resumeAdsManagerImpl);
        // Storing the resume manager as rewardConfig makes it the target of every activity and
        // foreground callback in this class.
        adManager.rewardConfig = resumeAdsManagerImpl;
        CachedNativeAdManager cachedNativeAdManager = new CachedNativeAdManager();
        cachedNativeAdManager.initialize(getApplicationContext(), "YOUR_START_PAGE_NATIVE_AD_UNIT_ID", "start_page_native_id");
        // Each of the three native managers here, two for the start page and one for language,
        // gets a reload interval of -1.
        cachedNativeAdManager.reloadIntervalMs = -1L;
        cachedNativeAdManager.setPlacement("start_page");
        // Side.RIGHT is kept in side and reused for the language manager below; the second
        // start-page manager keeps its default direction.
        Side side = cachedNativeAdManager.direction = Side.RIGHT;
        adManager.placementConfigs.put("start-page", cachedNativeAdManager);
        CachedNativeAdManager cachedNativeAdManager2 = new CachedNativeAdManager();
        Context applicationContext = getApplicationContext();
        String secondNativeId = this.emptyString2;
        // When secondNativeId is empty, the second manager shares the first manager's unit id but
        // keeps its own second string id.
        cachedNativeAdManager2.initialize(applicationContext, secondNativeId.length() == 0 ? "YOUR_START_PAGE_NATIVE_AD_UNIT_ID" : secondNativeId, "start_page_native_id_2");
        cachedNativeAdManager2.reloadIntervalMs = -1L;
        cachedNativeAdManager2.setPlacement("start_page_second");
        adManager.placementConfigs.put("start-page-second", cachedNativeAdManager2);
        CachedNativeAdManager cachedNativeAdManager3 = new CachedNativeAdManager();
        cachedNativeAdManager3.initialize(getApplicationContext(), "YOUR_START_LANGUAGE_NATIVE_AD_UNIT_ID", "start_language_native_id");
        cachedNativeAdManager3.reloadIntervalMs = -1L;
        cachedNativeAdManager3.setPlacement("start_language");
        cachedNativeAdManager3.direction = side;
        adManager.placementConfigs.put("start-language", cachedNativeAdManager3);
        NativeAdLoader2 nativeAdLoader2 = new NativeAdLoader2();
        // unitId and remoteKey start as empty strings before configure is called.
        nativeAdLoader2.unitId = "";
        nativeAdLoader2.remoteKey = "";
        Context nativeContext = getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(nativeContext, "applicationContext");
        nativeAdLoader2.configure(nativeContext, "YOUR_IN_APP_NATIVE_AD_UNIT_ID", "in_app_native_id");
        adManager.appOpenConfig = nativeAdLoader2;
        String rewardId = this.emptyString;
        // The reward manager is registered only in managers, under "RewardManager", with no typed
        // field on adManager.
        if (rewardId.length() > 0) {
            RewardManagerImpl rewardManagerImpl = new RewardManagerImpl();
            Context rewardContext = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(rewardContext, "applicationContext");
            rewardManagerImpl.init(rewardContext, rewardId, "reward_id");
            managers.put("RewardManager", rewardManagerImpl);
        }
        // Both registrations come after every manager is stored, so the forwarding callbacks above
        // find rewardConfig already set.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        registerActivityLifecycleCallbacks(this);
    }

    @OnLifecycleEvent(Event.ON_STOP)
    public final void moveToBackground() {
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts, both at launch and on
     * return from the background, and this method hands that event to rewardConfig.
     */
    @OnLifecycleEvent(Event.ON_START)
    public final void moveToForeground() {
        AdManager.getInstance().getRewardConfig().onMoveToForeground();
    }
}
