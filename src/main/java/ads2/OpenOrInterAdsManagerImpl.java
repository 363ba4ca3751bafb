/*
 * Manages a splash ad that may be either an interstitial or an app open ad, and keeps whichever
 * one loads in appOpenAd. loadAd first tries the loader chosen by load_open_splash_first, and the
 * result callback falls back to the other loader on null. isLoading blocks a second chain until a
 * callback clears it. showAd wraps loadAd with a timeout and a TimeoutRunnable, while skipAd shows
 * directly. A show needs the process to be resumed, and the ad's priority can delay it. loader,
 * secondaryLoader and context must be set before loadAd.
 */
package ads2;

import app.tasks.CoroutineScopes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;
import callback.Callback;
import app.splash.ads.SplashAdCallback;
import app.ads.util.AdCallback;
import app.ads.util.FullScreenLoadingDialog;
import app.tasks.ViewActionHolder;
import app.layout.ActionConsumer;
import app.dispatch.DelayedRunnable;
import ads.config.RemoteConfig;

import com.quaravex.eventlog.lib.data.AdsEvent;
import com.quaravex.eventlog.lib.data.EventFactory;
import com.google.android.gms.ads.ResponseInfo;

import java.lang.ref.SoftReference;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OpenOrInterAdsManagerImpl implements SplashAdCallback {
    public InterstitialLoader loader;
    public AppOpenLoader secondaryLoader;
    public Context context;
    public AdWrapper appOpenAd;
    public long lastShowTime;
    /**
     * True from the start of a load chain until LoadCallback or LoadAndLogCallback clears it at
     * the chain's end.
     */
    public boolean isLoading;
    public boolean isAdShowing;
    public String placement;

    public static void dismissDialog(FullScreenLoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Log.e("OpenOrInterAdsManager", "dismissAdDialog: e " + e);
            }
        }
    }

    @Override
    public final boolean isShowingAd() {
        return this.isAdShowing;
    }

    @Override
    public final void loadAd(Callback callback) {
        Log.d("OpenOrInterAdsManager", "load ads ");
        // When a loaded ad is present, the callback completes at once and no reload happens.
        if (this.appOpenAd == null || !this.appOpenAd.isLoaded()) {
            // The interval comes from time_interval_app_open, default 30000 ms. Example: shown
            // 10000 ms ago gives 10000 < 30000, so there is no load and onComplete runs.
            long intervalTime = RemoteConfig.getInstance().getLong(30000L, "time_interval_app_open");
            long showTimeSize = Math.abs(System.currentTimeMillis() - this.lastShowTime);
            if (showTimeSize >= intervalTime) {
                // If a chain is already running, this caller completes at once instead of starting
                // a second chain, and it is not told when the first chain ends.
                if (this.isLoading) {
                    callback.onComplete();
                    return;
                }

                this.isLoading = true;
                // The start time goes only to the interstitial-first path, so LoadCallback records
                // no load time.
                long startLoadTime = System.currentTimeMillis();
                // Either the app open ad or the interstitial is tried first; the other serves as fallback.
                if (RemoteConfig.getInstance().getBoolean("load_open_splash_first")) {
                    AppOpenLoader loader = this.secondaryLoader;
                    loader.placement = this.placement;
                    loader.load(new LoadCallback(this, callback, 0));
                } else {
                    InterstitialLoader loader = this.loader;
                    loader.screenName = this.placement;
                    loader.loadAds(new LoadAndLogCallback(this, startLoadTime, callback, 0));
                }
            } else {
                Log.d("OpenOrInterAdsManager", "The app open ad smaller time open interval.");
                callback.onComplete();
            }
        } else {
            callback.onComplete();
        }
    }

    @Override
    public final void showAd(BaseSplashActivity baseSplashActivity, Callback callback2) {
        Log.d("OpenOrInterAdsManager", "loadAndShowOpenAds: ");
        SoftReference activity = new SoftReference(baseSplashActivity);
        // new Handler() uses the calling thread's Looper, so showAd needs a thread that has one.
        Handler handler = new Handler();
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The timeout comes from splash_delay_time_interval, default 15000 ms. The posted
        // OnceRunnable and the TimeoutRunnable passed to loadAd share the AtomicBoolean.
        long timeOutTime = RemoteConfig.getInstance().getLong(15000L, "splash_delay_time_interval");
        handler.postDelayed(new OnceRunnable(atomicBoolean, callback2, 1), timeOutTime);
        Callback callback = new TimeoutRunnable(this, atomicBoolean, handler, activity, callback2, 1);
        this.loadAd(callback);
    }

    @Override
    public final void skipAd(BaseSplashActivity baseSplashActivity, Callback callback2) {
        Log.d("OpenOrInterAdsManager", "showOpenAds: " + callback2);
        SoftReference activity = new SoftReference(baseSplashActivity);
        this.showAdInActivity(activity, callback2);
    }

    /**
     * Unlike the other managers, the ad type is a parameter here, so each event carries the type
     * of whichever ad was loaded.
     */
    public final void logEvent(String event, String adType, String adUnit, double revenue, String currency) {
        AdsEvent logEvent = EventFactory.createAdsEvent();
        logEvent.setAdPlace(this.placement);
        logEvent.setAdEvent(event);
        logEvent.setAdUnitId(adUnit);
        logEvent.setAdRevenue(revenue);
        logEvent.setCurrency(currency);
        logEvent.setAdType(adType);
        logEvent.push(this.context);
    }

    public final void showAdInActivity(SoftReference activity, Callback callback) {
        // Needs a live activity and a process at least RESUMED. RESUMED is the last
        // Lifecycle.State, so compareTo >= 0 matches RESUMED only.
        if (activity.get() != null && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.RESUMED) >= 0) {
            Context applicationContext = ((Activity) activity.get()).getApplicationContext();
            if (this.isAdShowing) {
                Log.d("OpenOrInterAdsManager", "The app open ad is already showing.");
                Optional.ofNullable(callback).ifPresent(new ActionConsumer(16));
            } else if (this.appOpenAd != null && this.appOpenAd.isLoaded()) {
                Log.d("OpenOrInterAdsManager", "Will show ad. " + callback);
                Activity currentActivity = (Activity) activity.get();
                FullScreenLoadingDialog dialog = new FullScreenLoadingDialog(currentActivity);
                try {
                    dialog.show();
                    CoroutineScopes.dismissOnDestroy(currentActivity, dialog);
                } catch (Exception e) {
                    Log.e("OpenOrInterAdsManager", "showAdDialog: e " + e);
                }

                SoftReference dialogRef = new SoftReference(dialog);
                AdWrapper appOpenAd = this.appOpenAd;
                // The type and unit are read from the ad about to show and handed to the event and
                // failure handlers.
                String adType = appOpenAd.getAdType();
                String adUnit = this.appOpenAd.getAdUnitId();
                AdWrapper ads = this.appOpenAd;
                AdCallback innerCallback = new AdCallback(new ViewActionHolder(this, appOpenAd, callback, dialogRef, 2), new ShowFailedObserver(this, appOpenAd, callback, adType, adUnit, dialogRef), new ShowEventRunnable(this, adType, adUnit, 0), new ShowEventRunnable(this, adType, adUnit, 1));
                ads.setFullScreenContentCallback(innerCallback);
                // Set before the show, or before the delay is posted, so a second call takes the
                // already-showing branch.
                this.isAdShowing = true;
                this.lastShowTime = System.currentTimeMillis();
                try {
                    String mediationAdapter = "Unknow";
                    try {
                        mediationAdapter = this.appOpenAd.getResponseInfo2().getMediationAdapterClassName();
                    } catch (Exception e) {
                    }

                    // The paid listener is set only if the ad still reports loaded. Any failure
                    // here is ignored so that the show proceeds.
                    if (this.appOpenAd.isLoaded()) {
                        ResponseInfo responseInfo = this.appOpenAd.getResponseInfo2();
                        this.appOpenAd.setOnPaidEventListener(new PaidEventListener(this, responseInfo, applicationContext, adUnit, mediationAdapter, adType, 1));
                    }
                } catch (Exception e) {
                }

                // A positive priority is used as a delay in ms: after it, DelayedRunnable on the
                // main looper receives this manager and the activity reference, and the reference
                // is not cleared here. A priority of 0 or less shows at once and clears the
                // reference. Example: a priority of 500 hands off after about half a second.
                if (this.appOpenAd.getPriority() > 0L) {
                    (new Handler(Looper.getMainLooper())).postDelayed(new DelayedRunnable(15, this, activity), this.appOpenAd.getPriority());
                } else {
                    this.appOpenAd.show2((Activity) activity.get());
                    activity.clear();
                }

            } else {
                Log.d("OpenOrInterAdsManager", "The app open ad is not ready yet.");
                Optional.ofNullable(callback).ifPresent(new ActionConsumer(17));
            }
        } else {
            // A missing activity or a process that is not resumed sends a non-null callback its
            // own ActionConsumer.
            Optional.ofNullable(callback).ifPresent(new ActionConsumer(15));
        }
    }

    @Override
    public final void setPlacement(String placement) {
        this.placement = placement;
    }
}
