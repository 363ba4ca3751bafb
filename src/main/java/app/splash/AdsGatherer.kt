/*
 * Awaits the ad state's callback result, showing the banner configuration's ad before or after it
 * depending on whether ad requests are allowed.
 */
package app.splash

import ads.config.AdManager
import android.util.Log
import com.norravo.common.ads.adapter.splash.BaseSplashActivity
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun BaseSplashActivity.gatherAds(): Boolean {
    val adManager = AdManager.getInstance()
    val bannerManager = adManager.bannerConfig

    // In the allowed case, the state result is awaited first, and showAd is started without
    // waiting for its listener.
    return if (bannerManager.canRequestAds()) {
        val loaded = suspendCoroutine<Boolean> { continuation ->
            AdManager.getInstance().adsState.handle(applicationContext) { success ->
                continuation.resume(success)
            }
        }
        bannerManager.showAd(this@gatherAds, ShowInterListener())
        loaded
    } else {
        // Here the ad is shown first, and execution resumes only once the show callback fires.
        suspendCoroutine<Unit> { continuation ->
            bannerManager.showAd(this@gatherAds) {
                continuation.resume(Unit)
            }
        }
        Log.d("SplashScreen", "onCreate: gather done")
        // Permission may change after showing, so it is checked again; if it is still not allowed,
        // the state call is skipped and false is returned.
        if (bannerManager.canRequestAds()) {
            suspendCoroutine<Boolean> { continuation ->
                AdManager.getInstance().adsState.handle(applicationContext) { success ->
                    continuation.resume(success)
                }
            }
        } else {
            false
        }
    }
}
