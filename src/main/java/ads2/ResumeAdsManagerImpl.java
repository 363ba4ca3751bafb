/*
 * Shows an app open ad when the app returns to the foreground, and keeps one preloaded. The
 * activity callbacks track currentActivity while skipping excluded class names, and
 * onActivityResumed starts a load. onMoveToForeground shows a fresh cached ad over a loading
 * dialog or, if none is ready, starts a load. loadAd requests one id at a time.
 * LoadSuccessObserver and LoadFailedRunnable update appOpenAd, lastLoadTime and isLoading, and on
 * failure the latter moves on to the next id. A cached ad stays fresh for four hours, and shows
 * are spaced by a remote config interval.
 */
package ads2;

import app.tasks.CoroutineScopes;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.ProcessLifecycleOwner;

import app.splash.ads.SplashLifecycleListener;
import app.ads.util.AdCallback;
import app.ads.util.AppOpenLoadCallback;
import app.ads.util.FullScreenLoadingDialog;
import app.ads.util.JsonListUtils;
import app.dispatch2.DispatchTask;
import app.dispatch.DelayedRunnable;
import ads.config.AdManager;
import ads.config.AdReadyPredicate;
import ads.config.RemoteConfig;

import com.norravo.common.launcher.ads.banner.PaidEventListener;
import com.quaravex.eventlog.lib.data.AdsEvent;
import com.quaravex.eventlog.lib.data.EventFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.ResponseInfo;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class ResumeAdsManagerImpl implements SplashLifecycleListener {
    /**
     * init sets this to a single unit. It is used as is when AdManager is initialized, and
     * otherwise as the default passed to getListOrDefault.
     */
    public final ArrayList adUnitIds = new ArrayList();
    /**
     * Holds fully qualified class names, matched against getClass().getName(). Nothing shown here
     * adds to it.
     */
    public final HashSet excludedActivities = new HashSet();
    public AppOpenAd appOpenAd = null;
    public boolean isLoading = false;
    public boolean isShowing = false;
    public long lastLoadTime = 0L;
    public long lastShowTime = 0L;
    /**
     * skipNextResumeAd sets this flag, and the next onMoveToForeground consumes it and does
     * nothing else.
     */
    public boolean skipNextResume;
    public Activity currentActivity;
    public Context context;
    public String placement;

    @Override
    public final void clearActivity() {
        this.currentActivity = null;
    }

    @Override
    public final void releaseActivity() {
        this.currentActivity = null;
    }

    @Override
    public final void onMoveToForeground() {
        Log.d("ResumeAdsManagerImpl", "onMoveToForeground: ");
        // Resetting here means the flag skips one foreground event only.
        if (this.skipNextResume) {
            this.skipNextResume = false;
            return;
        }
        if (this.currentActivity != null) {
            AdManager adManager = AdManager.getInstance();
            // Nothing is shown when any manager in AdManager matches AdReadyPredicate, when the
            // process is below STARTED, or when the current activity's class is excluded.
            if (!adManager.managers.values().stream().anyMatch(new AdReadyPredicate()) && !this.skipNextResume
                    && ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(androidx.lifecycle.Lifecycle.State.STARTED) >= 0
                    && !this.excludedActivities.contains(this.currentActivity.getClass().getName())) {
                Activity activity = this.currentActivity;
                Context applicationContext = activity.getApplicationContext();
                if (this.isShowing) {
                    Log.d("ResumeAdsManagerImpl", "The app open ad is already showing.");
                } else if (this.appOpenAd != null && System.currentTimeMillis() - this.lastLoadTime < 14400000L) {
                    // The interval comes from time_interval_app_resume, default 30000 ms. Example:
                    // a last show 20000 ms ago gives 20000 < 30000, so this call neither shows nor
                    // loads.
                    long intervalTime = RemoteConfig.getInstance().getLong(30000L, "time_interval_app_resume");
                    if (Math.abs(System.currentTimeMillis() - this.lastShowTime) >= intervalTime) {
                        Log.d("ResumeAdsManagerImpl", "Will show ad.");
                        FullScreenLoadingDialog dialog;
                        // If the dialog cannot be built or shown, dialogRef holds null and the ad
                        // still goes ahead.
                        try {
                            dialog = new FullScreenLoadingDialog(activity);
                            dialog.setCancelable(false);
                            dialog.show();
                            CoroutineScopes.dismissOnDestroy(activity, dialog);
                        } catch (Exception e) {
                            Log.e("ResumeAdsManagerImpl", "showAdIfAvailable: ", e);
                            dialog = null;
                        }
                        SoftReference activityRef = new SoftReference(activity);
                        SoftReference dialogRef = new SoftReference(dialog);
                        String adUnitId = this.appOpenAd.getAdUnitId();
                        // Each handler gets its own mix of this manager, the app context, the
                        // dialog reference and the unit id captured here.
                        this.appOpenAd.setFullScreenContentCallback(new AdCallback(new DispatchTask(this, applicationContext, dialogRef,
                                9), new ShowFailedCallback(this, adUnitId, dialogRef, 2), new DispatchTask(this, dialogRef, adUnitId, 10),
                                new DelayedRunnable(16, this, adUnitId)));
                        // Set before the delayed show, so a foreground event during the 200 ms
                        // wait takes the already-showing branch.
                        this.isShowing = true;
                        this.lastShowTime = System.currentTimeMillis();
                        try {
                            AppOpenAd ad = this.appOpenAd;
                            String adapterClassName = "Unknow";
                            try {
                                adapterClassName = ad.getResponseInfo().getMediationAdapterClassName();
                            } catch (Exception e) {
                            }
                            ResponseInfo responseInfo = this.appOpenAd.getResponseInfo();
                            this.appOpenAd.setOnPaidEventListener(new PaidEventListener(this,
                                    responseInfo, applicationContext, adUnitId, adapterClassName));
                        } catch (Exception e) {
                        }
                        // The show is handed to DelayedRunnable 200 ms later along with the soft
                        // activity reference. new Handler() uses the calling thread's Looper.
                        new Handler().postDelayed(new DelayedRunnable(17, this, activityRef), 200L);
                    } else {
                        Log.d("ResumeAdsManagerImpl", "The app open ad smaller time open interval.");
                    }
                } else {
                    Log.d("ResumeAdsManagerImpl", "The app open ad is not ready yet.");
                    // disable_ads_resume stops loading here. The id list is picked the same way as
                    // in onActivityResumed, starting at index 0.
                    if (!RemoteConfig.getInstance().getBoolean("disable_ads_resume")) {
                        boolean initialized = AdManager.getInstance().initialized;
                        List ids = this.adUnitIds;
                        loadAd(applicationContext, !initialized ? JsonListUtils.getListOrDefault(RemoteConfig.getInstance(), this.placement, ids) : ids, 0);
                    }
                }
            }
        }
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // Each resumed activity that is not excluded becomes currentActivity and triggers loadAd.
        // loadAd makes no request while a fresh ad exists or a load is running, so repeated
        // resumes do not stack loads.
        if (!this.excludedActivities.contains(activity.getClass().getName()) && !RemoteConfig.getInstance().getBoolean("disable_ads_resume")) {
            this.currentActivity = activity;
            Context context = this.context;
            boolean initialized = AdManager.getInstance().initialized;
            List ids = this.adUnitIds;
            loadAd(context, !initialized ? JsonListUtils.getListOrDefault(RemoteConfig.getInstance(), this.placement, ids) : ids, 0);
        }
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // Excluded activities never become currentActivity, which leaves the previous one in
        // place.
        if (this.excludedActivities.contains(activity.getClass().getName())) {
            return;
        }
        this.currentActivity = activity;
    }

    @Override
    public final void skipNextResumeAd() {
        this.skipNextResume = true;
    }

    @Override
    public final boolean isShowingAd() {
        return this.isShowing;
    }

    /**
     * Returns without a request when loadIndex is past the list, the cached ad is fresh, or
     * isLoading is set. Example with ids [a, b]: index 1 loads b, and index 2 returns at once,
     * leaving appOpenAd as it was.
     */
    public final void loadAd(Context context, List adUnitIds, int loadIndex) {
        if (loadIndex < adUnitIds.size()) {
            // A cached ad is reused for up to four hours.
            if (this.appOpenAd == null || System.currentTimeMillis() - this.lastLoadTime >= (long) 14400000) {
                if (!this.isLoading) {
                    // Set before the request. LoadSuccessObserver or LoadFailedRunnable clears it,
                    // and LoadFailedRunnable then calls this method with loadIndex + 1.
                    this.isLoading = true;
                    AdRequest request = (new AdRequest.Builder()).build();
                    String adUnit = (String) adUnitIds.get(loadIndex);
                    this.logSimpleEvent("ad_start_load", adUnit);
                    AppOpenAd.load(context, adUnit, request, 1, new AppOpenLoadCallback(new LoadSuccessObserver(this, adUnit), new LoadFailedRunnable(this, adUnit, context, adUnitIds, loadIndex)));
                }
            }
        }
    }

    /**
     * Logs with zero revenue and an empty currency.
     */
    public final void logSimpleEvent(String event, String adUnit) {
        this.logEvent(event, adUnit, 0.0, "");
    }

    public final void init(Context context, String adUnit, String placement) {
        this.context = context;
        // Replaces the whole id list with the single adUnit.
        this.adUnitIds.clear();
        this.adUnitIds.add(adUnit);
        this.placement = placement;
    }

    public final void logEvent(String event, String adUnit, double revenue, String currency) {
        AdsEvent logEvent = EventFactory.createAdsEvent();
        // The place is always resume. The placement field is only passed to getListOrDefault.
        logEvent.setAdPlace("resume");
        logEvent.setAdEvent(event);
        logEvent.setAdUnitId(adUnit);
        logEvent.setCurrency(currency);
        logEvent.setAdRevenue(revenue);
        logEvent.setAdType("openAd");
        logEvent.push(this.context);
    }

}
