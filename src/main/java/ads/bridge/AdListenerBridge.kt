/*
 * Adapts many unrelated callback, factory and helper interfaces onto one object. The int `mode`
 * picks the branch that runs, and `delegate` holds the object that each branch casts to and
 * forwards to. Both are set once by a constructor, so a caller must build the bridge with the mode
 * and delegate that suit the interface it will call; a mismatched pair fails with a
 * ClassCastException at the first cast. The branches cover these jobs: forwarding activity
 * lifecycle calls, routing Pangle ad events to an ad callback, wrapping an interstitial ad,
 * building pooled tasks or digests, copying a stream to a file, swiping a view away, tracking
 * sheet insets, and keeping a synchronized map of event sessions.
 */
package ads.bridge

import accessibility.ViewCommand
import activityresult.ResultCallback
import ads2.AdWrapper
import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import androidx.activity.result.ActivityResult
import app.ads.util.AdCallback
import app.media.ContentApi
import app.theme.MainActivityCallback
import arraypool.BufferPool
import attribution.AttributionHelper
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProxyBillingActivity
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.calrinia.galnovio.model.ApiResponse
import com.calrinia.galnovio.model.WallpaperResponse
import com.calrinia.galnovio.util.PrefsUtils
import com.facebook.ads.AudienceNetworkActivity
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.ads.internal.api.AudienceNetworkActivityApi
import com.facebook.appevents.u_2
import com.google.ads.mediation.pangle.PangleMediationAdapter
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.internal.play_billing.zzb
import com.google.android.material.behavior.SwipeDismissBehavior
import crash.CrashShield
import encode.EncodeOptions
import encode.Encoder
import engine.DecodeTask
import engine.DiskCacheSource
import engine.JobListener
import engine.LoadJob
import engine.ResourceListener
import executor.TaskExecutor
import facebookads.FacebookNativeAd
import factories.DecodeTaskFactory
import holders.LoadJobArgs
import inject.InstanceProvider
import keys.DigestHolder
import keys.Liveness
import loaders.SimpleLoader
import modelloader.DelegatingLoader
import modelloader.Loader
import modelloader.LoaderComponent
import modelloader.LoaderFactory
import modelloader.LoaderRegistry
import pangle.PangleAppOpenAd
import pangle.PangleInterstitialAd
import pangle.PangleNativeAd
import pangle.PangleRewardedAd
import pools.ObjectPool
import sheet.InsetsCallback
import sheet.SheetDialog
import viewcompat.WindowInsetsHolder
import wrappers.MultiAdapter
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.io.PrintWriter
import java.io.Serializable
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.HashMap

class AdListenerBridge : ResultCallback, AdWrapper, InstanceProvider, LoaderComponent, LoaderFactory, Encoder, AudienceNetworkActivityApi,
    MediaViewListener, PAGAppOpenAdInteractionListener, PAGInterstitialAdInteractionListener, PAGNativeAdInteractionListener,
    PAGRewardedAdInteractionListener, ViewCommand, MainActivityCallback
{
    // The target of every forwarded call; its runtime type depends on the constructor and mode
    // used, and it is cast anew at each use rather than checked once.
    var delegate: Any? = null
    // Selects the branch in create, createLayoutDelegate and the Pangle listener methods; other
    // methods ignore it and rely only on the delegate's type.
    var mode = 0

    // The mode decides what kind of object is held as the delegate.
    constructor(i: Int) {
        // For example, 17 gives the HashMap used by the session methods and 18 gives the
        // anti-aliased Paint used by setColor2 and setPorterDuffMode. Any value without its own
        // case gets a nested bridge in mode 10 whose delegate is this object.
        mode = i
        delegate = when(i) {
            14 -> AdListenerBridge()
            17 -> HashMap<Any, Any>()
            18 -> Paint(Paint.ANTI_ALIAS_FLAG)
            25, 26 -> null
            27 -> null
            else -> AdListenerBridge(this, 10)
        }
    }

    // The argument is discarded; the result is always the Paint-holding bridge in mode 18.
    constructor(ignored: Any?) : this(18)

    // Stores the given object and mode as they are, with no type check, so the first method that
    // casts the delegate is where a wrong pairing shows up.
    constructor(activity: Any?, i: Int) {
        mode = i
        delegate = activity
    }

    // The Liveness wraps this new bridge, so the delegate refers back to its owner.
    constructor(){
        mode = 12
        delegate = Liveness(this)
    }

    companion object {
        @JvmStatic
        @Throws(IllegalArgumentException::class)
        fun decodeDataUrl(dataUrl: String): java.io.ByteArrayInputStream {
            val marker = "data:image"

            if (!dataUrl.startsWith(marker)) {
                throw IllegalArgumentException("Not a valid image data URL.")
            }

            val base64Index = dataUrl.indexOf(',')
            if (base64Index == -1) {
                throw IllegalArgumentException("Missing comma in data URL.")
            }

            val prefix = dataUrl.substring(0, base64Index)
            if (!prefix.endsWith(";base64")) {
                throw IllegalArgumentException("Not a base64 image data URL.")
            }
            val base64Data = dataUrl.substring(base64Index + 1) 
            val decodedBytes = android.util.Base64.decode(base64Data, android.util.Base64.DEFAULT)

            return java.io.ByteArrayInputStream(decodedBytes)
        }
    }

    override fun getAdType(): String {
        return "interstitial"
    }

    // The response code comes from zzb.zzc on the returned intent. It is sent along with the
    // intent extras to the activity's receiver `g` when that is set, and a log line is written
    // when either the result code or the billing code is not OK.
    override fun handleBillingResult(result: Any?) {
        val activity = delegate as ProxyBillingActivity
        val activityResult: ActivityResult = result as ActivityResult
        val resultCode: Int = activityResult.resultCode
        val data = activityResult.data
        val billingResponseCode: Int = zzb.zzc(data, "ProxyBillingActivity")
        val result = activity.g
        result?.send(billingResponseCode, data?.extras)
        if (resultCode != Activity.RESULT_OK || billingResponseCode != BillingClient.BillingResponseCode.OK) {
            zzb.zzk(
                "ProxyBillingActivity",
                "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $billingResponseCode"
            )
        }
        // Runs on every path, success or failure, so the proxy activity never stays open after it
        // reports.
        activity.finish()
    }

    override fun onPause(mediaView: MediaView) {
    }

    // Mode 4 builds a DecodeTask from the factory's disk cache source and pool, and mode 5 builds
    // a LoadJob from the four executors, two listeners and pool held in LoadJobArgs. Every other
    // mode returns a new SHA-256 DigestHolder on each call.
    override fun create(): Any? {
        return when(mode) {
            4 -> {
                val source0: DiskCacheSource = (delegate as DecodeTaskFactory).diskCacheSource as DiskCacheSource
                val source1: ObjectPool = (delegate as DecodeTaskFactory).pool as ObjectPool
                DecodeTask(source0, source1)
            }
            5 -> {
                val assetEntry = delegate as LoadJobArgs
                LoadJob(
                    assetEntry.firstExecutor as TaskExecutor,
                    assetEntry.secondExecutor as TaskExecutor,
                    assetEntry.thirdExecutor as TaskExecutor,
                    assetEntry.fourthExecutor as TaskExecutor,
                    assetEntry.jobListener as JobListener,
                    assetEntry.resourceListener as ResourceListener,
                    assetEntry.pool as ObjectPool
                )
            }
            else -> try {
                DigestHolder(MessageDigest.getInstance("SHA-256"))
            } catch (e: NoSuchAlgorithmException) {
                // SHA-256 must be present on every Java platform, so this only turns a checked
                // exception that should not occur into an unchecked one.
                throw RuntimeException(e)
            }
        }
    }

    // Each insets change replaces the sheet's callback: the old one is removed from behavior.W
    // first, so callbacks tied to stale insets do not pile up. A new one is then built, attached
    // to the window and added once. The insets are returned unchanged and are not consumed.
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsHolder): WindowInsetsHolder {
        val dialog = delegate as SheetDialog
        val oldInsetsListenerWrapper = dialog.insetsCallback
        if (oldInsetsListenerWrapper != null) {
            dialog.behavior.W.remove(oldInsetsListenerWrapper)
        }
        dialog.insetsCallback = InsetsCallback(dialog.sheetView, insets)
        dialog.insetsCallback.attachWindow(dialog.window)
        val behavior = dialog.behavior
        val callbacks = behavior.W
        if (!callbacks.contains(dialog.insetsCallback)) {
            callbacks.add(dialog.insetsCallback)
        }
        return insets
    }

    override fun dump(
        prefix: String?,
        fd: FileDescriptor?,
        writer: PrintWriter?,
        args: Array<String?>?
    ) {
        // This and the lifecycle methods below all forward to AudienceNetworkActivity's static
        // access helpers, with the delegate as the target activity, so the delegate must be an
        // AudienceNetworkActivity.
        AudienceNetworkActivity.`access$1201`(delegate as AudienceNetworkActivity, prefix, fd, writer, args)
    }

    override fun setFullScreenContentCallback(callback: AdCallback?) {
        val interstitialAd = delegate as InterstitialAd?
        interstitialAd?.setFullScreenContentCallback(callback)
    }

    // The registry argument is ignored; mode 11 gets a DelegatingLoader in its variant 1 and every
    // other mode gets a SimpleLoader, both built on the delegate.
    override fun createLayoutDelegate(view: LoaderRegistry?): Loader? {
        return when(mode) {
            11 -> DelegatingLoader(delegate as AdListenerBridge, 1)
            else -> SimpleLoader(delegate as AdListenerBridge)
        }
    }

    // The request code is ignored.
    override fun finish(requestCode: Int) {
        AudienceNetworkActivity.`access$601`(delegate as AudienceNetworkActivity)
    }

    // Copies through a 64 KiB array borrowed from the delegate pool. For a 100,000-byte stream,
    // reads might return 65,536, then 34,464, then -1. The result is true on success and false
    // when any IOException is caught, which is logged only at debug level.
    override fun writeStreamToFile(data: Any?, file: File?, callback: EncodeOptions?): Boolean {
        val inputStream = data as InputStream?
        val buffer = (delegate as BufferPool).acquire(ByteArray::class.java, 64 * 1024) as ByteArray
        var fos: OutputStream? = null
        return try {
            fos = FileOutputStream(file)
            var len: Int
            while (inputStream!!.read(buffer).also { len = it } != -1) {
                fos.write(buffer, 0, len)
            }
            // Closing inside the try means a failed final write or close maps to false; the second
            // close in finally then has no effect on a closed stream.
            fos.close()
            true
        } catch (e: IOException) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
            false
        } finally {
            try {
                fos?.close()
            } catch (e: IOException) {
            }
            val byteArrayPool = (delegate as BufferPool)
            // The buffer goes back to the pool on every path and must not be touched after this.
            byteArrayPool.release(buffer)
        }
    }

    override fun getAdUnitId(): String {
        // Gives an empty string when no ad is held.
        return (delegate as InterstitialAd?)?.adUnitId ?: ""
    }

    override fun setOnPaidEventListener(onPaidEventListener: OnPaidEventListener?) {
        (delegate as InterstitialAd?)?.setOnPaidEventListener(onPaidEventListener)
    }

    override fun getResponseInfo2(): ResponseInfo? {
        return (delegate as InterstitialAd?)?.responseInfo
    }

    override fun show2(activity: Activity) {
        (delegate as InterstitialAd?)?.show(activity)
    }

    override fun dismissOnSwipe(child: View): Boolean {
        // The behavior's v decides whether the swipe dismisses; nothing moves when it returns
        // false.
        val direction = (delegate as SwipeDismissBehavior<*>).v(child)
        if (direction) {
            val isRtl = child.layoutDirection == View.LAYOUT_DIRECTION_RTL
            val swipeDirection = (delegate as SwipeDismissBehavior<*>).d
            // Move the view out towards the side it is dismissed to.
            child.offsetLeftAndRight(if ((swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_START_TO_END && isRtl) ||
                            (swipeDirection == SwipeDismissBehavior.SWIPE_DIRECTION_END_TO_START && !isRtl)) {
                -child.width
            } else {
                // The view moves a full width off screen. For a 300-pixel-wide view in
                // left-to-right layout with END_TO_START, the offset is -300; with START_TO_END,
                // it is +300.
                child.width
            })
            // The view is hidden before the listener hears of the dismissal, so the listener sees
            // it already gone.
            child.alpha = 0.0f
            (delegate as SwipeDismissBehavior<*>).listener?.onDismiss(child)
            return true
        }
        return false
    }

    override fun getPriority(): Long {
        // A fixed priority, the same for every mode.
        return 800L
    }

    override fun isLoaded(): Boolean {
        // Loaded means only that an ad object is held, not that it has been shown.
        return delegate as InterstitialAd? != null
    }

    @Synchronized
    fun sendEvents(eventsToPersist: com.facebook.appevents.t_2) {
        // When CrashShield flags the source or reading its map throws, there are no entries to
        // process.
        val entries = if (CrashShield.isCrashing(eventsToPersist)) {
            null
        } else {
            try {
                eventsToPersist.b.entries
            } catch (th: Throwable) {
                CrashShield.handle(eventsToPersist, th)
                null
            }
        }
        for ((key, value) in entries!!) {
            // Each key's events go into its session through a; a key whose session cannot be
            // created has its events dropped.
            val session = getOrCreateSession(key)
            if (session != null) {
                for (event in value) {
                    session.a(event)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        AudienceNetworkActivity.`access$1101`(delegate as AudienceNetworkActivity, requestCode, resultCode, data)
    }

    override fun onAdClicked() {
        when(mode) {
            // Modes 21 to 23 mean app-open, interstitial and native; any other mode is treated as
            // a rewarded ad.
            21 -> (delegate as PangleAppOpenAd)?.adCallback?.reportAdClicked()
            22 -> (delegate as PangleInterstitialAd)?.adCallback?.reportAdClicked()
            23 -> (delegate as PangleNativeAd)?.adCallback?.reportAdClicked()
            else -> (delegate as PangleRewardedAd)?.adCallback?.reportAdClicked()
        }
    }

    override fun onAdDismissed() {
        when(mode) {
            21 -> (delegate as PangleAppOpenAd)?.adCallback?.onAdClosed()
            22 -> (delegate as PangleInterstitialAd)?.adCallback?.onAdClosed()
            // Native ads have no close callback, so a dismissal is ignored.
            23 -> {}
            else -> (delegate as PangleRewardedAd)?.adCallback?.onAdClosed()
        }
    }

    override fun onAdShowed() {
        when(mode) {
            // Full-screen ads report opened and then an impression, while native ads only report
            // the impression.
            21 -> {(delegate as PangleAppOpenAd)?.adCallback?.let {
                it.onAdOpened()
                (delegate as PangleAppOpenAd)?.adCallback?.reportAdImpression()
            }}
            22 -> {(delegate as PangleInterstitialAd)?.adCallback?.let {
                it.onAdOpened()
                (delegate as PangleInterstitialAd)?.adCallback?.reportAdImpression()
            }}
            23 -> {(delegate as PangleNativeAd)?.adCallback?.reportAdImpression()}
            else -> {(delegate as PangleRewardedAd)?.adCallback?.let {
                it.onAdOpened()
                (delegate as PangleRewardedAd)?.adCallback?.reportAdImpression()
            }}
        }
    }

    override fun onBackPressed() {
        AudienceNetworkActivity.`access$801`(delegate as AudienceNetworkActivity)
    }

    // Video completion is the only MediaView event acted on; the other MediaView overrides do
    // nothing.
    override fun onComplete(p0: MediaView?) {
        (delegate as FacebookNativeAd)?.nativeAdCallback?.onVideoComplete()
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        AudienceNetworkActivity.`access$901`(delegate as AudienceNetworkActivity, newConfig)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        AudienceNetworkActivity.`access$001`(delegate as AudienceNetworkActivity, savedInstanceState)
    }

    override fun onDestroy() {
        AudienceNetworkActivity.`access$701`(delegate as AudienceNetworkActivity)
    }

    override fun onEnterFullscreen(p0: MediaView?) {
    }

    override fun onExitFullscreen(p0: MediaView?) {
    }

    override fun onFullscreenBackground(p0: MediaView?) {
    }

    override fun onFullscreenForeground(p0: MediaView?) {
    }

    override fun onPlay(p0: MediaView?) {
    }

    override fun onResume() {
        AudienceNetworkActivity.`access$301`(delegate as AudienceNetworkActivity)
    }

    override fun onSaveInstanceState(outState: Bundle?) {
        AudienceNetworkActivity.`access$501`(delegate as AudienceNetworkActivity, outState)
    }

    override fun onStart() {
        AudienceNetworkActivity.`access$101`(delegate as AudienceNetworkActivity)
    }

    override fun onStop() {
        AudienceNetworkActivity.`access$401`(delegate as AudienceNetworkActivity)
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        return AudienceNetworkActivity.`access$1001`(delegate as AudienceNetworkActivity, event)
    }

    override fun onUserEarnedReward(p0: PAGRewardItem?) {
        // The reward item is wrapped in a MultiAdapter in mode 11 before it reaches the rewarded
        // callback.
        val rootRef = MultiAdapter(this, p0, 11)
        val callback = (delegate as PangleRewardedAd)?.adCallback 
        callback?.onUserEarnedReward(rootRef)
    }

    override fun onUserEarnedRewardFail(p0: Int, p1: String?) {
        // A failed reward is only logged; the ad callback is not told.
        val message = "Failed to reward user: $p1"
        val error: AdError = PrefsUtils.buildAdError(p0, message)
        Log.d(PangleMediationAdapter.TAG, error.toString())
    }

    override fun onVolumeChange(p0: MediaView?, p1: Float) {
    }

    fun setColor2(color: Int) {
        (delegate as Paint).color = color
    }

    @Synchronized
    fun getSession(accessTokenAppIdPair: com.facebook.appevents.b_2): u_2? {
        // Looks up only, never creates; use getOrCreateSession to add a missing entry.
        return (delegate as HashMap<*, *>)[accessTokenAppIdPair] as u_2?
    }

    @Synchronized
    fun getTotalSessionCount(): Int {
        var result = 0
        // Each session's c list is read under that session's own lock. A session flagged by
        // CrashShield, or one whose read throws, counts as zero, so sizes 3, 5 and one failing
        // give 8.
        for (session in (delegate as HashMap<*, *>).values as Collection<u_2>) {
            val size = synchronized(session) {
                if (!CrashShield.isCrashing(session)) {
                    try {
                        session.c.size
                    } catch (e: Throwable) {
                        CrashShield.handle(session, e)
                        0
                    }
                } else {
                    0
                }
            }
            result += size
        }
        return result
    }

    @Synchronized
    fun getOrCreateSession(accessTokenAppId: com.facebook.appevents.b_2): u_2? {
        // An existing session is reused. Otherwise one is built from the identifiers for the
        // context from com.facebook.p_2.a(); when those are null, this returns null and stores
        // nothing.
        var session: u_2? = (delegate as HashMap<Any?, Any?>)[accessTokenAppId] as u_2?

        if (session == null) {
            val context = com.facebook.p_2.a()
            val accessToken = AttributionHelper.getIdentifiers(context)
            session = if (accessToken != null) {
                u_2(accessToken, com.facebook.appevents.k_2.b.n(context))
            } else {
                return null
            }
        }
        (delegate as HashMap<Any?, Any?>)[accessTokenAppId] = session
        return session
    }

    @Synchronized
    fun getStateKeys(): Set<*> {
        // This is the map's live key view, not a copy, so later changes show through, and
        // iterating it outside this lock while another thread adds sessions may throw
        // ConcurrentModificationException.
        val keys = (delegate as HashMap<*, *>).keys
        return keys
    }

    fun setPorterDuffMode(mode: PorterDuff.Mode?) {
        (delegate as Paint).xfermode = PorterDuffXfermode(mode)
    }

    override fun onPause() {
        AudienceNetworkActivity.`access$201`(delegate as AudienceNetworkActivity)
    }
}
