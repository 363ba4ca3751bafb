/*
 * Loads an interstitial by walking a list of ad unit ids in order, and reports the first success
 * or null once the list is exhausted. loadAds picks the list and starts at index 0. loadAt logs a
 * start event and issues one load request. Its success path goes through ShowFailedCallback type
 * 0, and its retry path is a DatabaseTask of type 0 that calls loadAt again with the next index.
 * Events are tagged with screenName and the interstitial ad type.
 */
package ads2;

import android.content.Context;

import com.quaravex.eventlog.lib.data.AdsEvent;
import com.quaravex.eventlog.lib.data.EventFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.List;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import app.ads.util.InterstitialLoadCallback;
import app.ads.util.JsonListUtils;
import app.dispatch2.DispatchTask;
import ref.AdCallbackHolder;

public final class InterstitialLoader implements ControlClickCallback {
    public final Context context;
    public final List adUnitIds;
    /**
     * Placement tag for logged events; it stays empty until a caller sets it.
     */
    public String screenName = "";
    public final String placement;

    public InterstitialLoader(Context context, String placement, List adUnitIds) {
        this.adUnitIds = adUnitIds;
        this.context = context;
        this.placement = placement;
    }

    public final void loadAds(AdLoadCallback adLoadCallback) {
        List listOrDefault;

        // Before AdManager reports initialized, the list comes from remote config under placement,
        // with adUnitIds as the fallback. Afterwards adUnitIds is used as given.
        if (!AdManager.getInstance().initialized)

            listOrDefault = JsonListUtils.getListOrDefault(RemoteConfig.getInstance(), this.placement, this.adUnitIds);
        else listOrDefault = this.adUnitIds;
        loadAt(0, listOrDefault, adLoadCallback);
    }

    public final void loadAt(int index, List list, AdLoadCallback adLoadCallback) {
        // Past the end, including an empty list, the chain finishes by reporting null.
        if (index >= list.size()) {
            adLoadCallback.onLoaded(null);
            return;
        }
        String adUnitId = (String) list.get(index);
        logEvent("ad_start_load", adUnitId);
        // The retry holder wraps a task that resumes at index + 1 with the same list and callback.
        // The other holder carries the caller's callback, which ShowFailedCallback clears after
        // delivering it.
        AdCallbackHolder retryHolder = new AdCallbackHolder(new DatabaseTask(this, index, list, adLoadCallback, 0));
        AdCallbackHolder callbackHolder = new AdCallbackHolder(adLoadCallback);
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialLoadCallback interstitialLoadCallback = new InterstitialLoadCallback(new ShowFailedCallback(this, adUnitId, callbackHolder, 0), new DispatchTask(this, adUnitId, retryHolder, 7));
        InterstitialAd.load(this.context, adUnitId, adRequest, interstitialLoadCallback);
    }

    public final void logEvent(String event, String adUnitId) {
        AdsEvent adsEvent = EventFactory.createAdsEvent();
        adsEvent.setAdPlace(this.screenName);
        adsEvent.setAdEvent(event);
        adsEvent.setAdUnitId(adUnitId);
        adsEvent.setAdType("interstitial");
        adsEvent.push(this.context);
    }
}
