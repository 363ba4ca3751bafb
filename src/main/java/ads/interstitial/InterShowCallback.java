/*
 * Load result handler for the splash load-and-show flow, racing a timeout task posted on the same
 * Handler. A shared AtomicBoolean records that the outcome has been handled. On a loaded ad it
 * stores it and shows it on the splash activity if the soft reference still holds one; on null it
 * completes the callback. Either way loading is cleared, pending handler messages are removed and
 * the activity reference is released.
 */
package ads.interstitial;

import ads2.AdLoadCallback;
import ads2.AdWrapper;

import android.app.Activity;
import android.os.Handler;

import callback.Callback;

import ads.config.RemoteConfig;

import java.lang.ref.SoftReference;
import java.util.concurrent.atomic.AtomicBoolean;


public final class InterShowCallback
        implements AdLoadCallback {


    public InterShowCallback(
            InterSplashManager interSplashManager, AtomicBoolean atomicBoolean,
            Handler handler, SoftReference softReference, Callback retryCallback) {
        this.manager = interSplashManager;
        this.done = atomicBoolean;
        this.timeoutHandler = handler;
        this.activityRef = softReference;
        this.callback = retryCallback;
    }

    public final InterSplashManager manager;
    public final AtomicBoolean done;
    public final Handler timeoutHandler;
    public final SoftReference activityRef;
    public final Callback callback;

    @Override
    public final void onLoaded(AdWrapper wrapper) {
        InterSplashManager interSplashManager = manager;
        AtomicBoolean atomicBoolean = done;
        Handler handler = timeoutHandler;
        SoftReference softReference = activityRef;
        Callback callback = this.callback;
        if (wrapper != null) {
            interSplashManager.loading = false;
            // Once done is true, a late result only clears loading; the ad is not stored.
            if (!atomicBoolean.get()) {
                atomicBoolean.set(true);
                handler.removeCallbacksAndMessages(null);
                interSplashManager.ad = wrapper;
                if (null != softReference.get()) {
                     Activity activity = (Activity) softReference.get();
                     // XOR with true negates the switch, so forceShow is true unless
                     // enable_inter_first_time_after_splash is on.
                     interSplashManager.showAd(activity, callback, RemoteConfig.getInstance().getBoolean("enable_inter_first_time_after_splash") ^ true);
                }
                // The reference is cleared whether or not a show happened.
                softReference.clear();
            }
        } else {
            interSplashManager.loading = false;
            if (!atomicBoolean.get()) {
                atomicBoolean.set(true);
                handler.removeCallbacksAndMessages(null);
                callback.onComplete();
                softReference.clear();
            }
        }
    }

}
