/*
 * Loads an app open ad by trying a list of ad unit ids in order, one request at a time. load
 * chooses the list and starts at index 0. loadFromIndex logs a start event and calls
 * AppOpenAd.load for the id at that index. Its load callback gets a success handler and a failure
 * handler, and the failure handler is built from this loader, the index and the list. Once the
 * index passes the end of the list, the caller's AdLoadCallback receives null. placement is read
 * on each logEvent call, so setting it before load tags the events.
 */
package ads2;

import android.content.Context;

import ref.AdCallbackHolder;
import app.ads.util.AppOpenLoadCallback;
import app.ads.util.JsonListUtils;
import app.dispatch2.DispatchTask;
import ads.config.AdManager;
import ads.config.RemoteConfig;

import com.quaravex.eventlog.lib.data.AdsEvent;
import com.quaravex.eventlog.lib.data.EventFactory;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.appopen.AppOpenAd;

import java.util.List;

public final class AppOpenLoader implements ControlClickCallback {
    public final List adUnitIds;
    public final String adUnitId;
    public final Context context;
    public String placement = "";

    /**
     * Precondition: index is not negative. An index at or past the list size ends the chain with
     * onLoaded(null), and so does an empty list. Example: with two ids, index 2 reports null
     * without any request.
     */
    public final void loadFromIndex(int index, List adUnitIds, AdLoadCallback callback) {
        if (index >= adUnitIds.size()) {
            callback.onLoaded((AdWrapper) null);
        } else {
            String adUnitId = (String) adUnitIds.get(index);
            this.logEvent("ad_start_load", adUnitId);
            // Combines this loader, the current index, the list and the caller's callback. It goes
            // only into the failure-side DispatchTask below, not into the success handler.
            AdCallbackHolder retryWrapper = new AdCallbackHolder(new DatabaseTask(this, index, adUnitIds, callback, 1));
            AdCallbackHolder adCallback = new AdCallbackHolder(callback);
            AdRequest request = (new AdRequest.Builder()).build();
            AppOpenLoadCallback internal = new AppOpenLoadCallback(new ShowFailedCallback(this, adUnitId, adCallback, 1), new DispatchTask(this, adUnitId, retryWrapper, 8));
            AppOpenAd.load(this.context, adUnitId, request, 1, internal);
        }
    }

    public final void load(AdLoadCallback callback) {
        List resolvedIds;
        // When the ad manager is initialized, the constructor's list is used as is. Otherwise
        // JsonListUtils.getListOrDefault receives the remote config, adUnitId, and this list as
        // its default.
        if (AdManager.getInstance().initialized) {
            resolvedIds = this.adUnitIds;
        } else {
            resolvedIds = JsonListUtils.getListOrDefault(RemoteConfig.getInstance(), this.adUnitId, this.adUnitIds);
        }

        List adUnitIds = resolvedIds;
        int startIndex = 0;
        this.loadFromIndex(startIndex, adUnitIds, callback);
    }

    /**
     * Every event from this loader carries the ad type openAd and the current placement, which
     * defaults to "".
     */
    public final void logEvent(String event, String adUnit) {
        AdsEvent logEvent = EventFactory.createAdsEvent();
        logEvent.setAdPlace(this.placement);
        logEvent.setAdEvent(event);
        logEvent.setAdUnitId(adUnit);
        logEvent.setAdType("openAd");
        logEvent.push(this.context);
    }

    public AppOpenLoader(Context context, String adUnit, List adUnitIds) {
        this.context = context;
        this.adUnitIds = adUnitIds;
        this.adUnitId = adUnit;
    }
}
