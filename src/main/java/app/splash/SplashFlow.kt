/*
 * Runs the splash sequence: the remote config fetch and ad gathering start concurrently, and the
 * gathered result then picks between batch-loading native placements, showing one ad directly, or
 * moving on. The lazyHelper value (2, 3 or 4) selects which ad configuration is used in both ad
 * branches.
 */
package app.splash

import ads.config.AdManager
import ads.config.RemoteConfig
import ads.loader.NativeAdBatchLoader
import android.util.Log
import com.norravo.common.ads.adapter.splash.BaseSplashActivity
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

internal suspend fun CoroutineScope.runSplashFlow(activity: BaseSplashActivity) {
    // Both tasks run concurrently in this scope, and the config fetch must finish before any
    // remote values are read below.
    val rcDeferred = launch { fetchRemoteConfig() }
    val adsDeferred = async { activity.gatherAds() }

    rcDeferred.join()
    Log.d("SplashScreen", "onCreate: init done ${adsDeferred.await()}")
    // Awaiting an already completed Deferred again returns the same result without rerunning
    // gatherAds.
    val adsLoaded = adsDeferred.await()
    if (adsLoaded) {
        if (activity.isAdReady()) {
            val remoteCfg = RemoteConfig.getInstance()
            // The remote limit is floored at 5000 ms: a remote value of 3000 gives 5000, and the
            // default gives 15000.
            val maxWaitTime =
                max(remoteCfg.getLong(15000L, "max_load_native_splash_time"), 5000L)

            val nativeConfigs = mutableListOf<Any>()
            when (activity.lazyHelper.value) {
                4 -> {
                    nativeConfigs.add(AdManager.getInstance().nativeConfigA)
                }

                3 -> {
                    nativeConfigs.add(AdManager.getInstance().nativeConfigB)
                }

                2 -> {
                    nativeConfigs.add(AdManager.getInstance().getShowInter())
                }
            }
            // the value is read but not used
            RemoteConfig.getInstance().getBoolean("disable_start_page_native")
            // The default type of 3 skips the start-language placement; only 2 adds it.
            if (RemoteConfig.getInstance()
                    .getLong(3L, "start_language_ads_type").toInt() == 2
            ) {
                nativeConfigs.add(AdManager.getInstance().getPlacement("start-language"))
            }

            // the value is read but not used
            RemoteConfig.getInstance().getBoolean("disable_start_page_inter_after")

            // Listeners are set up only after the batch load's completion callback.
            NativeAdBatchLoader(nativeConfigs, maxWaitTime).load { activity.setupListeners() }
        } else {
            // When the ad is not ready, the chosen ad is shown directly and navigation happens
            // from its callback; any other value navigates immediately.
            when (activity.lazyHelper.value) {
                2 -> AdManager.getInstance().getShowInter()
                    .loadAndShowInter(activity) { activity.navigateNext() }

                3 -> AdManager.getInstance().nativeConfigB
                    .showAd(activity) { activity.navigateNext() }

                4 -> AdManager.getInstance().nativeConfigA
                    .showAd(activity) { activity.navigateNext() }

                else -> activity.navigateNext()
            }
        }
    } else {
        // A brief pause before readiness is checked again after gathering reported failure.
        delay(500L)
        if (activity.isAdReady()) {
            activity.setupListeners()
        } else {
            activity.navigateNext()
        }
    }
}

/**
 * The splash flow as the coroutine block BaseSplashActivity launches on its lifecycle scope.
 */
class SplashFlow(private val activity: BaseSplashActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.runSplashFlow(activity)
}
