/*
 * Wraps the Google Mobile Ads AdLoader in suspending calls and logs ad events. loadNativeAd builds
 * a loader for one unit id and suspends until its loaded or failed listener resumes it.
 * loadFirstAvailable walks a list of ids with it, and sendEvent pushes tracking events tagged with
 * this loader's ids.
 */
package com.norravo.common.launcher.ads.nativead

import android.content.Context
import android.util.Log
import app.layout.OrientationMode
import app.layout.Side
import callback.Callback
import com.quaravex.eventlog.lib.data.EventFactory
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import ads.config.RemoteConfig
import kotlin.coroutines.suspendCoroutine
import media.OrientationMapper
import ref.AdCallbackHolder as OneShotContinuation
import com.norravo.common.launcher.ads.nativead.NativeAdLoadListener as NativeAdLoadedListener
import com.norravo.common.launcher.ads.nativead.NativeAdListener as AdLoadFailedListener

public class NativeAdLoader(
    @JvmField
    public val context: Context,
    adUnitId: String,
    adUnitIds: List<String>
) {

    /**
     * Reported as the ad place in every event from sendEvent.
     */
    @JvmField
    public var adUnitId: String = adUnitId

    /**
     * Only the first id is written into events, and an empty list writes an empty string.
     */
    @JvmField
    public var adUnitIds: List<String> = adUnitIds

    @JvmField
    public var loadTimeout: Long = 0

    @JvmField
    public var pendingRequest: Callback? = null

    @JvmField
    public var activeRequest: Callback? = null

    /**
     * The continuation goes only to the one-shot wrapper, so this call resumes only when one of
     * the two listeners completes it.
     */
    public suspend fun loadNativeAd(
        orientation: OrientationMode,
        side: Side,
        unitId: String
    ): NativeAd? = suspendCoroutine { cont ->
        loadTimeout = Long.MAX_VALUE
        // shared by the loaded and failed listeners
        val once = OneShotContinuation(cont)
        val adLoader = AdLoader.Builder(context, unitId)
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setAdChoicesPlacement(
                        when (side) {
                            // LEFT passes placement code 0 and RIGHT passes 1.
                            Side.LEFT -> 0
                            Side.RIGHT -> 1
                        }
                    )
                    .run {
                        // When this remote flag is off, the options builder passes through
                        // unchanged.
                        if (RemoteConfig.get().isEnabled("enable_media_aspect_ratio")) {
                            Log.i("NativeAdModel", "load: ${OrientationMapper.toAspectRatio(orientation)}")
                            setMediaAspectRatio(OrientationMapper.toAspectRatio(orientation))
                        } else {
                            this
                        }
                    }
                    .build()
            )
            .forNativeAd(
                NativeAdLoadedListener(
                    this@NativeAdLoader,
                    once,
                    unitId
                )
            )
            .withAdListener(
                AdLoadFailedListener(
                    this@NativeAdLoader,
                    once
                )
            )
            .build()
        // Logged before the request is issued, so it is sent even if the load later fails.
        sendEvent("ad_start_load")
        adLoader.loadAd(AdRequest.Builder().build())
    }

    public suspend fun loadFirstAvailable(
        orientation: OrientationMode,
        side: Side,
        unitIds: List<String>
    ): NativeAd? {
        // Ids are tried one at a time in order, each waiting for the previous one. For example,
        // with [a, b, c], where a yields null and b loads, b's ad is returned and c is never
        // requested.
        for (element in unitIds) {
            when (val s = loadNativeAd(orientation, side, element)) {
                null -> {}
                else -> return s
            }
        }
        // Reached when every id yields null or the list is empty.
        return null
    }

    /**
     * Revenue and currency default to 0.0 and an empty string when not given.
     */
    public fun sendEvent(event: String, amount: Double = 0.0, currency: String = "") {
        val model = EventFactory.createAdsEvent()
        model.setAdEvent(event)
        model.setAdPlace(adUnitId)
        model.setAdRevenue(amount)
        model.setCurrency(currency)
        model.setAdType("native")
        model.setAdUnitId(adUnitIds.firstOrNull() ?: "")
        model.push(context)
    }

    public companion object {
        /**
         * The load listeners' form of sendEvent.
         */
        @JvmStatic
        public fun logEvent(loader: NativeAdLoader, event: String) {
            loader.sendEvent(event)
        }
    }

}
