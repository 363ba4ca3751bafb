/*
 * Sets up process-wide services when the application process starts: onCreate publishes the
 * singleton, gives other processes their own WebView data directory, starts a Remote Config fetch,
 * loads the saved language, registers the preference listener, resets start-screen ad placements,
 * registers a cached native ad and starts Adjust. getResources reads the language that onCreate
 * loads and forces it onto resource lookups, so lookups made before that step keep the system
 * locale. WorkManager receives a default configuration through the Configuration.Provider hook.
 */
package com.calrinia.galnovio;

import admodel.NativeAdModel;

import app.ads.util.BaseApplication;

import app.analytics.AppRunCounter;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;
import android.webkit.WebView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.norravo.common.launcher.ads.nativead.CachedNativeAdManager;
import com.bumptech.glide.AppUtils;
import com.calrinia.galnovio.util.CallbackAdapter;
import com.calrinia.galnovio.util.NoOpBooleanCallback;
import com.lanrivio.base.startpage.language.LanguageItem;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

import app.layout.LayoutController;
import app.layout.Side;

import ads.config.AdManager;
import ads.config.RemoteConfig;

import java.util.Locale;

import prefs.PreferenceListener;

import kotlin.jvm.internal.Intrinsics;

public final class ControlApplication extends BaseApplication implements androidx.work.Configuration.Provider {
    /**
     * Assigned in onCreate right after super.onCreate and null before that.
     */
    public static ControlApplication instance;
    /**
     * Its empty language code makes getResources skip any override until onCreate loads the saved
     * selection.
     */
    public LanguageItem language = new LanguageItem("", "", 4, 0);
    public final PreferenceListener preferenceListener = new PreferenceListener(this);

    @Override
    public final Resources getResources() {
        Resources resources = super.getResources();
        LocaleList locales = resources.getConfiguration().getLocales();
        // Overrides only when a language is chosen and the configuration has a first locale.
        // Example: language "de", country "DE" on an en_US device builds de_DE, finds it unequal
        // and updates the shared Resources in place; later calls match and return it unchanged.
        if (this.language.language.length() > 0 && !locales.isEmpty()) {
            Locale locale = locales.get(0);
            LanguageItem languageItem = this.language;
            Locale targetLocale = new Locale(languageItem.language, languageItem.country);
            if (!Intrinsics.areEqual(locale, targetLocale)) {
                DisplayMetrics displayMetrics = resources.getDisplayMetrics();
                Configuration configuration = resources.getConfiguration();
                configuration.setLocale(targetLocale);
                resources.updateConfiguration(configuration, displayMetrics);
            }
        }
        return resources;
    }

    /**
     * WorkManager starts on demand (the startup provider starts only the process lifecycle): the first
     * WorkManager.getInstance, NetworkReceiver's sync request, builds it with this configuration.
     */
    @Override
    public androidx.work.Configuration getWorkManagerConfiguration() {
        return new androidx.work.Configuration.Builder().build();
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        instance = this;
        AppRunCounter.getInstance().enabled = false;
        FirebaseRemoteConfig remoteConfig;
        try {
            // From API 28 each process using WebView needs its own data directory, so any process
            // whose name differs from the fixed main process name gets its name as suffix;
            // failures are ignored so startup continues.
            if (Build.VERSION.SDK_INT >= 28) {
                String processName = Application.getProcessName();
                if (!Intrinsics.areEqual("com.galnovio.controlcenter", processName)) {
                    WebView.setDataDirectorySuffix(processName);
                }
            }
        } catch (Exception unused) {
        }
        try {
            FirebaseApp app = FirebaseApp.initializeApp(this);
            if (app != null) {
                remoteConfig = FirebaseRemoteConfig.getInstance(app);
            } else {
                remoteConfig = null;
            }
            // Values are refetched at most hourly (3600 s), each fetch times out after 10 s, and
            // the XML defaults apply until a fetch activates.
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder()
                    .setMinimumFetchIntervalInSeconds(3600L)
                    .setFetchTimeoutInSeconds(10L)
                    .build();
            if (remoteConfig != null) {
                remoteConfig.setConfigSettingsAsync(settings);
                remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);
                // The fetch runs asynchronously with a do-nothing success listener, so startup
                // never waits for it; exceptions in this block are swallowed and onCreate
                // continues.
                Task task = remoteConfig.fetchAndActivate();
                NoOpBooleanCallback callback = NoOpBooleanCallback.INSTANCE;
                task.addOnSuccessListener(new CallbackAdapter(callback));
            }
        } catch (Exception unused2) {
        }
        this.language = AppUtils.getSelectedLanguage(this, true);
        AppUtils.getPrefs(this).registerOnSharedPreferenceChangeListener(this.preferenceListener);
        AdManager.getInstance().getSplashConfig().setNoAdsModel(AppUtils.getDefaultNoAdsModel());
        AdManager.getInstance().getExitConfig().setNoAdsModel(AppUtils.getDefaultNoAdsModel());

        LayoutController startLanguage = AdManager.getInstance().getPlacement("start-language");
        Side side = Side.RIGHT;
        // Clears the layouts held by the language placement and both start-page placements.
        startLanguage.clearLayout();
        AdManager.getInstance().getPlacement("start-page").clearLayout();
        AdManager.getInstance().getPlacement("start-page-second").clearLayout();
        AdManager adManager = AdManager.getInstance();
        // The cached native ad loader gets the application context and the RIGHT side, then is
        // stored among the ad manager's placement configs under the key "native_full".
        CachedNativeAdManager nativeAdManager = new CachedNativeAdManager();
        Context context = getApplicationContext();
        String adUnitId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
        String placement = "native_id_full";
        nativeAdManager.initialize(context, adUnitId, placement);
        nativeAdManager.direction = side;
        placement = "native_full";
        adManager.placementConfigs.put(placement, nativeAdManager);
        Context appContext = this;
        String appToken = getString(R.string.ads_adjust);
        String environment = "production";
        // Adjust starts in the production environment with the token from a string resource and
        // verbose logging.
        AdjustConfig config = new AdjustConfig(appContext, appToken, environment);
        LogLevel logLevel = LogLevel.VERBOSE;
        config.setLogLevel(logLevel);
        Adjust.initSdk(config);
        RemoteConfig.getInstance().overrides = NativeAdModel.INSTANCE;

    }
}
