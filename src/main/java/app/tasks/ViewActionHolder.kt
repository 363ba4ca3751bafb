package app.tasks

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.ViewGroup
import android.widget.ImageView

import app.layout.ActionConsumer as ListenerCallback
import ads.config.AdManager as AdsController
import ads.config.RemoteConfig as RemoteSettings
import app.ads.util.FullScreenLoadingDialog as AdHost
import callback.Callback as AdShowListener
import ads2.AdWrapper as AdCallbackHolder
import ads2.OpenAdsManagerImpl
import ads2.OpenOrInterAdsManagerImpl as OpenOrInterAdsManager

// Imports of the library kinds below (not compiled):
/*
import androidx.work.impl.WorkDatabase

import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d5_2
import com.applovin.impl.gc
import com.applovin.impl.la
import com.applovin.impl.ma
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.tb
import com.applovin.sdk.AppLovinAd

import cctbackend.CctBackend
import crashshield.CrashShield
import eventstore.EventStore
import models.ModelManager
import models.ModelTask
import predictions.PredictedEvents
import scheduler.DefaultEventScheduler
import storeactions.StoreEventAction
import suggestions.ClickPredictionListener
import suggestions.FeatureExtractor
import suggestions.PredictionHistory
import transport.TransportContext
import transport.TransportEvent
import transportapi.ScheduleCallback
import workspec.WorkId
*/

import java.io.File
import java.lang.ref.SoftReference
import java.util.Locale
import java.util.Optional

import org.json.JSONObject

/**
 * Runnable whose run() picks one of several actions by kind, reading its inputs from arg0..arg3;
 * each branch casts those slots to the types it expects.
 */
class ViewActionHolder : Runnable {

    val kind: Int
    val arg0: Any?
    val arg1: Any?
    val arg2: Any?
    val arg3: Any?

    // Library kind 5's constructor (AppLovin internals, not app code): not compiled.
    /*
    constructor(events: ma, holder: la, callback: Any?, items: List<*>) {
        // This constructor always selects branch 5, which reads events from arg0, holder from
        // arg1, callback from arg2 and items from arg3.
        kind = 5
        arg0 = events
        arg1 = holder
        arg2 = callback
        arg3 = items
    }
    */

    /**
     * The parameter order differs from the field order, so callers pass arg3 first; a wrong kind
     * or argument order fails with a ClassCastException in run().
     */
    constructor(arg3: Any?, arg0: Any?, arg1: Any?, arg2: Any?, kind: Int) {
        this.kind = kind
        this.arg3 = arg3
        this.arg0 = arg0
        this.arg1 = arg1
        this.arg2 = arg2
    }

    override fun run() {
        when (kind) {
            // Library kind 0 (copy of WorkManager internals, not app code): not compiled.
            /*
            0 -> {
                val schedulers = arg3 as List<Scheduler>
                val id = arg0 as WorkId
                val configuration = arg1 as androidx.work.a_2
                val database = arg2 as WorkDatabase
                // Every scheduler drops the spec before the list is scheduled again, so no
                // scheduler keeps a stale copy of it.
                for (scheduler in schedulers) {
                    scheduler.cancel(id.specId)
                }
                Schedulers.schedule(configuration, database, schedulers)
            }
            */
            1 -> {
                val manager = arg3 as OpenAdsManagerImpl
                val callbackHolder = arg0 as AdCallbackHolder
                val listener = arg1 as AdShowListener?
                val hostReference = arg2 as SoftReference<*>
                // Detaching the callback and clearing the current ad first means a later show
                // starts from an empty state.
                callbackHolder.setCallback(null)
                manager.appOpenAd = null
                manager.isAdShowing = false
                Log.d("OpenAdsManagerImpl", "onAdDismissedFullScreenContent. $listener")
                // When the splash flag is off, this dismissal counts as an interstitial showing
                // for the tracker.
                if (!RemoteSettings.getInstance().getBoolean("enable_inter_first_time_after_splash")) {
                    AdsController.getInstance().getInterstitialTracker().markShown()
                }
                // A null listener is skipped and the callback does not run.
                Optional.ofNullable(listener).ifPresent(ListenerCallback(12))
                // The soft reference may already be cleared, and then null is passed on; it is
                // cleared afterwards so the host is no longer held.
                OpenAdsManagerImpl.dismissDialog(hostReference.get() as AdHost?)
                hostReference.clear()
            }
            2 -> {
                val manager = arg3 as OpenOrInterAdsManager
                val callbackHolder = arg0 as AdCallbackHolder
                val listener = arg1 as AdShowListener?
                val hostReference = arg2 as SoftReference<*>
                // Mirrors branch 1 for the other manager, with its own log tag and callback code.
                callbackHolder.setCallback(null)
                manager.appOpenAd = null
                manager.isAdShowing = false
                Log.d("OpenOrInterAdsManager", "onAdDismissedFullScreenContent. $listener")
                if (!RemoteSettings.getInstance().getBoolean("enable_inter_first_time_after_splash")) {
                    AdsController.getInstance().getInterstitialTracker().markShown()
                }
                Optional.ofNullable(listener).ifPresent(ListenerCallback(18))
                OpenOrInterAdsManager.dismissDialog(hostReference.get() as AdHost?)
                hostReference.clear()
            }
            // Library kinds 3–11 and else (copies of AppLovin, Facebook, datatransport and Vungle internals, not app code): not compiled.
            /*
            3 -> {
                d5_2.b((arg3 as d5_2), (arg0 as com.applovin.impl.adview.a_2), (arg1 as Activity), (arg2 as String?))
            }
            4 -> {
                gc.P((arg3 as AppLovinAdViewEventListener?), (arg0 as AppLovinAd?), (arg1 as AppLovinAdView?), (arg2 as AppLovinAdViewDisplayErrorCode?))
            }
            5 -> {
                ma.b((arg0 as ma), (arg1 as la), arg2, (arg3 as List<*>))
            }
            6 -> {
                ImageViewUtils.d((arg3 as com.applovin.impl.sdk.j_2), (arg0 as String?), (arg1 as ImageView), (arg2 as Uri?))
            }
            7 -> {
                tb.b((arg3 as tb), (arg1 as Context), (arg2 as AppLovinFullscreenAdViewObserver?), (arg0 as ViewGroup))
            }
            8 -> {
                com.applovin.impl.v_2.a((arg3 as com.applovin.impl.v_2), (arg0 as com.applovin.impl.v_2.b_2), (arg1 as String?), (arg2 as String?))
            }
            9 -> {
                val viewData = arg3 as JSONObject
                val buttonText = arg0 as String
                val view = arg1 as ClickPredictionListener
                val pathID = arg2 as String
                // Nothing runs while CrashShield marks this class as crashing; a Throwable that
                // escapes is reported to it, which can then disable later calls.
                if (!CrashShield.isObjectCrashing(ClickPredictionListener::class.java)) {
                    try {
                        try {
                            // The language code is lowercased with the device locale before
                            // feature extraction.
                            val languageCode: String = (com.facebook.internal.J_2.m(com.facebook.p_2.a()) as String).lowercase(Locale.getDefault())
                            val buttonFeature = FeatureExtractor.getDenseFeatures(languageCode, viewData)
                            val activityName: String = FeatureExtractor.getTextFeature(buttonText, view.activityName, languageCode)
                            // With no dense features, or a null prediction, no history is
                            // recorded.
                            if (buttonFeature != null) {
                                val predictedValues = ModelManager.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(buttonFeature), arrayOf(activityName))
                                if (predictedValues != null) {
                                    val predictedEvent = predictedValues[0]
                                    PredictionHistory.addPrediction(pathID, predictedEvent)
                                    // Every prediction, including "other", goes into the history,
                                    // but only other results are processed further.
                                    if (predictedEvent != "other") {
                                        PredictedEvents.processPredictedResult(predictedEvent, buttonText, buttonFeature)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Prediction errors are ignored.
                        }
                    } catch (e: Throwable) {
                        CrashShield.handleThrowable(ClickPredictionListener::class.java, e)
                    }
                }
            }
            10 -> {
                val eventScheduler = arg3 as DefaultEventScheduler
                val context = arg0 as TransportContext
                val callback = arg1 as ScheduleCallback
                val event = arg2 as TransportEvent
                val logger = DefaultEventScheduler.LOGGER
                try {
                    val backend = eventScheduler.backendRegistry.get(context.backendName)
                    // An unregistered backend name is reported through the callback as an
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        val message = "Transport backend '" + context.backendName + "' is not registered"
                        logger.warning(message)
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        val decorated = (backend as CctBackend).decorate(event)
                        val guard = eventScheduler.guard
                        // The event is decorated before it is stored, and storing runs inside the
                        // guard.
                        val action = StoreEventAction(eventScheduler, context, decorated, 2)
                        (guard as EventStore).runWithGuard(action)
                        // Success is reported only after the store action returns; any exception
                        // goes to the callback instead.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event " + e.message)
                    callback.onSchedule(e)
                }
            }
            11 -> {
                com.vungle.ads.internal.load.e_2.a((arg3 as File?), (arg0 as com.vungle.ads.internal.load.e_2), (arg1 as com.vungle.ads.internal.downloader.n_2?), (arg2 as com.vungle.ads.internal.load.i_2?))
            }
            else -> {
                com.vungle.ads.internal.load.n_2.a((arg3 as com.vungle.ads.internal.load.l_2), (arg0 as com.vungle.ads.internal.util.y_2?), (arg1 as com.vungle.ads.internal.downloader.p_2?), (arg2 as com.vungle.ads.internal.executor.l_2?))
            }
            */
        }
    }
}
