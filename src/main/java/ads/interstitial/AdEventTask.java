package ads.interstitial;

import android.app.Dialog;
import android.util.Log;

import callback.Callback;

import ads.config.AdManager;

import ref.AdCallbackHolder;

import app.tasks.CoroutineScopes;

// Imports of the library kinds below (not compiled):
/*
import com.applovin.impl.gc;
import com.applovin.impl.sdk.EventServiceImpl;
import com.applovin.impl.v7_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdExpirationListener;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.vungle.ads.internal.presenter.q_2;
import java.util.Map;
*/

/**
 * One runnable that dispatches on kind. The meaning and type of manager, dialogHolder, forceShow
 * and callback depend on kind, and each branch casts them accordingly.
 */
public final class AdEventTask
        implements java.lang.Runnable {


    /**
     * Builds kind 0, the interstitial-dismissed case.
     */
    public AdEventTask(
            InterstitialAdManager interstitialAdManager, AdCallbackHolder adCallbackHolder,
            boolean forceShow, Callback callback) {
        kind = 0;
        this.manager = interstitialAdManager;
        this.dialogHolder = adCallbackHolder;
        this.forceShow = forceShow;
        this.callback = callback;
    }

    // kind selects which callback is forwarded; 0 handles the interstitial being dismissed
    public final int kind;
    public final Object manager;
    public final Object dialogHolder;
    public final boolean forceShow;
    public final Object callback;

    @Override
    public final void run() {
        int kind = this.kind;
        boolean flag = this.forceShow;
        Object value = this.callback;
        switch(kind)
        {
        case 0:
            InterstitialAdManager adManager = (InterstitialAdManager) manager;
            AdCallbackHolder adCallbackHolder = (AdCallbackHolder) dialogHolder;
            Callback callback1 = (Callback) value;
            // Both are reset before anything else. With ad null, a later loadInter may fetch a new
            // ad.
            adManager.adShowing = false;
            adManager.ad = null;
            StringBuilder sb = new StringBuilder();
            sb.append("onAdDismissedFullScreenContent:  ");
            sb.append(adCallbackHolder.value != null);
            Log.d("BaseInterManager", sb.toString());
            // After a forced show, upcoming regular shows are suppressed through
            // disableInterShowOneTime.
            if (flag) {
                AdManager.getInstance().getLoadInter().disableInterShowOneTime();
            }
            callback1.onComplete();
            CoroutineScopes.dismissDialog((Dialog)adCallbackHolder.value);
            adCallbackHolder.value = null;
            return;

        // Library kinds 1–8 (copies of AppLovin and Vungle internals, not app code): not compiled.
        /*
        // Kinds 1 to 6 forward the stored arguments unchanged to the matching listener helper.
        case 1:
            gc.s(flag, (MaxAdListener)manager, (MaxAd)dialogHolder, (MaxError)value);
            return;

        case 2:
            gc.r(flag, (MaxNativeAdListener)manager, (MaxNativeAdView)dialogHolder, (MaxAd)value);
            return;

        case 3:
            gc.w(flag, (MaxAdExpirationListener)manager, (MaxAd)dialogHolder, (MaxAd)value);
            return;

        case 4:
            gc.y(flag, (MaxNativeAdListener)manager, (String)dialogHolder, (MaxError)value);
            return;

        case 5:
            gc.O(flag, (MaxAdListener)manager, (MaxAd)dialogHolder, (MaxReward)value);
            return;

        case 6:
            gc.D(flag, (MaxAdListener)manager, (String)dialogHolder, (MaxError)value);
            return;

        case 7:
            EventServiceImpl.a((EventServiceImpl)manager, (v7_2)dialogHolder, (Map)value, flag);
            return;

        // Any kind other than 0 to 7 takes this branch; the q_2 constructor uses kind 8.
        default:
            q_2.c((q_2)manager, flag, (String)dialogHolder, (String)value);
            return;
        */
        }
    }

    /**
     * Kind 7. Here callback holds the params map and forceShow holds the flag.
     */
    // Library kinds 7–8's constructors (AppLovin and Vungle internals, not app code): not compiled.
    /*
    public AdEventTask(EventServiceImpl eventService, v7_2 data, Map params, boolean flag) {
        kind = 7;
        this.manager = eventService;
        this.dialogHolder = data;
        this.callback = params;
        this.forceShow = flag;
    }

    public AdEventTask(q_2 presenter, boolean flag, String first, String second) {
        kind = 8;
        this.manager = presenter;
        this.forceShow = flag;
        this.dialogHolder = first;
        this.callback = second;
    }
    */

    /**
     * Generic form for kinds 1 to 6. Argument types must match that kind's casts in run, or a
     * ClassCastException follows.
     */
    public AdEventTask(boolean flag, Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.forceShow = flag;
        this.manager = first;
        this.dialogHolder = second;
        this.callback = third;
    }

}
