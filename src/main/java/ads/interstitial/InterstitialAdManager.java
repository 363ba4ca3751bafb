/*
 * Shared state and show logic for interstitial managers. init builds the loader for a single ad
 * unit and has to run before any load, since loads read context and loader. canLoadAd and showAd
 * gate on remote intervals measured from lastLoadTime and lastShownTime. showAd puts up a
 * non-cancelable loading dialog, sets adShowing and posts DelayedShowTask to show the ad 800 ms
 * later. The ad, loading and adShowing fields are public and are written by the load handlers and
 * show handlers in this package.
 */
package ads.interstitial;

import ads2.AdWrapper;
import ads2.InterstitialLoader;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;

import callback.Callback;

import com.quaravex.eventlog.lib.data.AdsEvent;
import com.quaravex.eventlog.lib.data.EventFactory;

import ads.config.RemoteConfig;

import app.ads.util.FullScreenLoadingDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

import ref.AdCallbackHolder;

import app.tasks.CoroutineScopes;

public abstract class InterstitialAdManager {

    /**
     * Start time in ms of the last load; zero until the first load, so the first canLoadAd check
     * passes.
     */
    public long lastLoadTime;

    /**
     * Loaded interstitial, or null when none is ready; load handlers set it, and the shown,
     * dismissed and failed handlers clear it.
     */
    public AdWrapper ad;

    public boolean loading;
    public boolean adShowing;
    public InterstitialLoader loader;
    public String placement = "";
    /**
     * Time of the last show, updated when an ad is shown and by markShown.
     */
    public long lastShownTime;
    public List adUnitIds;
    public Context context;

    public final void setPlacement(String s) {
        placement = s;
    }

    public final boolean isShowingAd() {
        return adShowing;
    }

    /**
     * Another full-screen ad was just shown, so the show interval counts from now.
     */
    public void markShown() {
        lastShownTime = System.currentTimeMillis();
    }

    public void onResumeAdClosed() {
        markShown();
    }

    /**
     * Example: with the 3000 ms default, a load started 1200 ms ago is refused and one started
     * 3500 ms ago is allowed; Math.abs also allows a load once the clock has moved back by the
     * interval.
     */
    public final boolean canLoadAd() {
        if (loading) return false;
        long delay = RemoteConfig.getInstance().getLong(3000L, "time_interval_app_inter_load");
        return Math.abs(System.currentTimeMillis() - lastLoadTime) >= delay;
    }

    /**
     * The id goes into a one-element unmodifiable list; a null adUnitId throws
     * NullPointerException before any loader is built.
     */
    public final void init(Context context, String adUnitId, String tag) {
        this.context = context;
        Object[] ids = {adUnitId};
        ArrayList list = new ArrayList<>(1);
        Object id = ids[0];
        Objects.requireNonNull(id);
        list.add(id);
        List unitIds = adUnitIds = Collections.unmodifiableList(list);
        loader = new InterstitialLoader(this.context, tag, unitIds);
    }

    /**
     * Each event carries the current placement and type interstitial and is pushed with the stored
     * context.
     */
    public final void logEvent(String eventName, String adUnitId, double revenue, String currency) {
        AdsEvent adsEvent = EventFactory.createAdsEvent();
        adsEvent.setAdPlace(placement);
        adsEvent.setAdEvent(eventName);
        adsEvent.setAdType("interstitial");
        adsEvent.setAdUnitId(adUnitId);
        adsEvent.setAdRevenue(revenue);
        adsEvent.setCurrency(currency);
        adsEvent.push(context);
    }

    /**
     * Shows only when the remote show interval (15000 ms default) has passed, no ad is showing,
     * and the state read at ProcessLifecycleOwner is at least STARTED. Otherwise the callback completes at once.
     */
    public final void showAd(Activity activity, Callback callback, boolean forceShow) {
        long delay = RemoteConfig.getInstance().getLong(15000L, "time_interval_app_inter");
        boolean timeAllow = Math.abs(System.currentTimeMillis() - lastShownTime) >= delay;
        // True for STARTED or RESUMED, so a process lifecycle that is only CREATED completes
        // without showing.
        boolean resumed = ProcessLifecycleOwner.get().getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0;
        StringBuilder builder = new StringBuilder();
        builder.append("showAd: ");
        builder.append(adShowing);
        builder.append(" ");
        builder.append(loading);
        builder.append(" ");
        builder.append(ad != null);
        builder.append(" ");
        builder.append(resumed);
        builder.append(" ");
        builder.append(timeAllow);
        Log.d("BaseInterManager", builder.toString());
        if (timeAllow && !adShowing && resumed) {
         // With no ad and no load running there is nothing to wait for. Otherwise the dialog shows
         // even while a load is still running, and DelayedShowTask later checks whether the ad is
         // ready.
         if (!loading && ad == null) {
            callback.onComplete();
         } else {
             FullScreenLoadingDialog dialog = null;
                try {
                   dialog = new FullScreenLoadingDialog(activity);
                   dialog.setCancelable(false);
                   try {
                      dialog.show();
                      CoroutineScopes.bindDialog(activity, dialog);
                   } catch (Exception exception) {
                      callback.onComplete();
                      return;
                   }
                } catch (Exception exception) {
                  Log.e("BaseInterManager", "showAd: ", exception);
                  dialog = null;
                }
                adShowing = true;
                Handler handler = new Handler();
                DelayedShowTask delayedShowTask = new DelayedShowTask(this, new AdCallbackHolder(dialog), forceShow, callback, new AdCallbackHolder(activity));
                // The Handler is bound to the calling thread's looper, so DelayedShowTask runs
                // there 800 ms later.
                handler.postDelayed(delayedShowTask, 800L);
            return;
         }
        } else {
           callback.onComplete();
        }
    }

}
