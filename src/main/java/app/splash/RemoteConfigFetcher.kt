package app.splash

import ads.config.RemoteConfig
import android.util.Log
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal suspend fun fetchRemoteConfig() {
    val config = RemoteConfig.getInstance()
    // The wait ends only through the timer callback: fetch completion calls completeWith, and 5000
    // ms is the timer limit.
    suspendCoroutine<Unit> { continuation ->
        val safetyTimer = TimeoutTimer(5000L) { timedOut ->
            continuation.resume(Unit)
        }
        try {
            safetyTimer.start()
            config.remoteConfig.fetchAndActivate().addOnCompleteListener {
                safetyTimer.completeWith(Unit)
            }
        } catch (e: Exception) {
            Log.i("AppConfig", "fetch data: ", e)
        }
    }
    Log.d("SplashScreen", "onCreate: fetch data done")
}
