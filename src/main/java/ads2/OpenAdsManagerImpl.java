/*
 * Manages a splash app open ad. It loads through an AppOpenLoader, allows a load only after a
 * minimum interval since the last show, and shows the ad over a full screen loading dialog. init
 * must run first, because loadAd and logEvent use the loader and context it sets. showAd posts a
 * timeout and starts loadAd with a TimeoutRunnable, and both share one AtomicBoolean; skipAd shows
 * an already loaded ad directly. isAdShowing and lastShowTime are set when a show starts: loadAd
 * reads lastShowTime, and showAdInActivity reads isAdShowing.
 */
package ads2;

import app.tasks.CoroutineScopes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import ads.interstitial.LoadResultHandler;
import callback.Callback;
import app.ads.util.AdCallback;
import app.ads.util.FullScreenLoadingDialog;
import app.tasks.ViewActionHolder;
import app.layout.ActionConsumer;
import app.splash.ads.SplashAdCallback;
import ads.config.RemoteConfig;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;
import com.quaravex.eventlog.lib.data.AdsEvent;
import com.quaravex.eventlog.lib.data.EventFactory;
import com.google.android.gms.ads.ResponseInfo;

import java.lang.ref.SoftReference;
import java.util.List;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

public final class OpenAdsManagerImpl implements SplashAdCallback {
    /**
     * A null ad and an ad that is not loaded are treated alike, as absent, by loadAd and
     * showAdInActivity.
     */
    public AdWrapper appOpenAd;
    public AppOpenLoader loader;
    public Context context;
    /**
     * Milliseconds at the last show start. While it is 0, the gap to now is huge, so the first
     * interval check lets a load through.
     */
    public long lastShowTime;
    public boolean isAdShowing;
    public String placement;

    /**
     * Does nothing for a null or hidden dialog. Exceptions from dismiss are logged, not thrown.
     */
    public static void dismissDialog(FullScreenLoadingDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (Exception e) {
                Log.e("OpenAdsManagerImpl", "dismissAdDialog: e " + e);
            }
        }
    }

    @Override
    public final boolean isShowingAd() {
        return this.isAdShowing;
    }

    @Override
    public final void loadAd(Callback callback) {
        Log.d("OpenAdsManagerImpl", "load ads ");
        // When a loaded ad is present, the callback completes at once and no reload happens.
        if (this.appOpenAd == null || !this.appOpenAd.isLoaded()) {
            // The interval comes from time_interval_app_open, default 30000 ms. Example: shown
            // 10000 ms ago gives 10000 < 30000, so there is no load and onComplete runs; shown
            // 45000 ms ago starts a load. Math.abs counts a negative gap by its size.
            long intervalTime = RemoteConfig.getInstance().getLong(30000L, "time_interval_app_open");
            long showTimeSize = Math.abs(System.currentTimeMillis() - this.lastShowTime);
            if (showTimeSize >= intervalTime) {
                this.loader.placement = this.placement;
                // A type 2 LoadResultHandler receives this manager and the caller's callback, and
                // completion is left to it.
                this.loader.load(new LoadResultHandler(this, callback, 2));
            } else {
                Log.d("OpenAdsManagerImpl", "The app open ad smaller time open interval.");
                callback.onComplete();
            }
        } else {
            callback.onComplete();
        }
    }

    @Override
    public final void showAd(BaseSplashActivity baseSplashActivity, Callback retryCallback) {
        Log.d("OpenAdsManagerImpl", "loadAndShowOpenAds: ");
        // The activity is held only softly while the load runs, and showAdInActivity treats a
        // cleared reference as gone.
        SoftReference activity = new SoftReference(baseSplashActivity);
        // new Handler() binds to the calling thread's Looper, so showAd must be called on a thread
        // that has one, such as the main thread.
        Handler handler = new Handler();
        AtomicBoolean atomicBoolean = new AtomicBoolean(false);
        // The timeout comes from splash_delay_time_interval, default 15000 ms. The OnceRunnable
        // posted here and the TimeoutRunnable given to loadAd share the AtomicBoolean, which
        // starts false.
        long timeOutTime = RemoteConfig.getInstance().getLong(15000L, "splash_delay_time_interval");
        handler.postDelayed(new OnceRunnable(atomicBoolean, retryCallback, 0), timeOutTime);
        this.loadAd(new TimeoutRunnable(this, atomicBoolean, handler, activity, retryCallback, 0));
    }

    @Override
    public final void skipAd(BaseSplashActivity baseSplashActivity, Callback retryCallback) {
        Log.d("OpenAdsManagerImpl", "showOpenAds: " + retryCallback);
        SoftReference activity = new SoftReference(baseSplashActivity);
        this.showAdInActivity(activity, retryCallback);
    }

    public final void logEvent(String event, String adUnit, double revenue, String currency) {
        AdsEvent logEvent = EventFactory.createAdsEvent();
        logEvent.setAdPlace(this.placement);
        logEvent.setAdEvent(event);
        logEvent.setAdUnitId(adUnit);
        logEvent.setCurrency(currency);
        logEvent.setAdRevenue(revenue);
        logEvent.setAdType("openAd");
        logEvent.push(this.context);
    }

    /**
     * For a live activity there are three cases: an ad already showing, a loaded ad, or nothing
     * ready. Each path that does not show passes its own ActionConsumer to the callback, and a
     * null callback is skipped.
     */
    public final void showAdInActivity(SoftReference activity, Callback callback) {
        if (activity.get() == null) {
            Optional.ofNullable(callback).ifPresent(new ActionConsumer(9));
        } else {
            Context context = ((Activity) activity.get()).getApplicationContext();
            if (this.isAdShowing) {
                Log.d("OpenAdsManagerImpl", "The app open ad is already showing.");
                Optional.ofNullable(callback).ifPresent(new ActionConsumer(10));
            } else if (this.appOpenAd != null && this.appOpenAd.isLoaded()) {
                Log.d("OpenAdsManagerImpl", "Will show ad. " + callback);
                Activity act = (Activity) activity.get();
                // A dialog that fails to show is only logged, and the ad is still shown.
                FullScreenLoadingDialog dialog = new FullScreenLoadingDialog(act);
                try {
                    dialog.show();
                    CoroutineScopes.dismissOnDestroy(act, dialog);
                } catch (Exception e) {
                    Log.e("OpenAdsManagerImpl", "showAdDialog: e " + e);
                }

                SoftReference dialogRef = new SoftReference(dialog);
                AdWrapper appOpenAd = this.appOpenAd;
                String unit = appOpenAd.getAdUnitId();
                AdWrapper ads = this.appOpenAd;
                // The four handlers receive the ad and unit captured here, so they keep working on
                // this ad even if the field is replaced later.
                AdCallback innerCallback = new AdCallback(new ViewActionHolder(this, appOpenAd, callback, dialogRef, 1), new OpenAdFailedCallback(this, appOpenAd, callback, unit, dialogRef), new OpenAdCallbackTask(this, unit, 0), new OpenAdCallbackTask(this, unit, 1));
                ads.setFullScreenContentCallback(innerCallback);
                // Set before show2, so a second call during the show takes the already-showing
                // branch instead of starting another show.
                this.isAdShowing = true;
                this.lastShowTime = System.currentTimeMillis();
                // Paid-event wiring is best effort: any failure while reading response info or
                // setting the listener is ignored, and the show proceeds.
                try {
                    String adapterClassName = "Unknow";
                    try {
                        adapterClassName = this.appOpenAd.getResponseInfo2().getMediationAdapterClassName();
                    } catch (Exception e) {
                        // do nothing
                    }

                    ResponseInfo responseInfo = this.appOpenAd.getResponseInfo2();
                    String adsType = this.appOpenAd.getAdType();
                    this.appOpenAd.setOnPaidEventListener(new PaidEventListener(this, responseInfo, context, unit, adapterClassName, adsType, 0));
                } catch (Exception e) {
                    // do nothing
                }

                this.appOpenAd.show2((Activity) activity.get());
                // Clearing after show2 means this method keeps no reference to the activity.
                activity.clear();
            } else {
                Log.d("OpenAdsManagerImpl", "The app open ad is not ready yet.");
                Optional.ofNullable(callback).ifPresent(new ActionConsumer(11));
            }
        }
    }

    /**
     * The single adUnit becomes the loader's id list. adUnitList is passed as the loader's
     * adUnitId, which AppOpenLoader.load gives to getListOrDefault when the ad manager is not
     * initialized.
     */
    public final void init(Context context, String adUnit, String adUnitList) {
        this.context = context;
        List adUnits = List.of(adUnit);
        AppOpenLoader loader = new AppOpenLoader(context, adUnitList, adUnits);
        this.loader = loader;
    }

    @Override
    public final void setPlacement(String placement) {
        this.placement = placement;
    }
}
