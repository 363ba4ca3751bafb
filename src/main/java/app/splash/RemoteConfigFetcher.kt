package app.splash

import ads.config.RemoteConfig
import android.util.Log
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import timer.TimeoutTask

internal suspend fun fetchRemoteConfig() {
    val config = RemoteConfig.getInstance()
    // The wait ends only through the timer callback: fetch completion calls onComplete, and 5000
    // ms is the timer limit.
    suspendCoroutine<Unit> { continuation ->
        val safetyTimer = TimeoutTask(5000L, { continuation.resume(Unit) }, 0)
        try {
            safetyTimer.start()
            config.remoteConfig.fetchAndActivate().addOnCompleteListener {
                safetyTimer.onComplete()
            }
        } catch (e: Exception) {
            Log.i("AppConfig", "fetch data: ", e)
        }
    }
    Log.d("SplashScreen", "onCreate: fetch data done")
}
