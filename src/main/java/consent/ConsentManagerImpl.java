/*
 * Gates splash ads on user-messaging consent. canRequestAds reads the stored consent state, while
 * showAd requests a consent-info update. A TimeoutTask built from the remote interval and the
 * caller's callback is started before the request. The update's success listener and error
 * listener both receive that task.
 */
package consent;

import transition.UpdateSuccessListener;

import android.content.Context;
import android.util.Log;

import app.handlers.MultiCallback;

import ads.config.RemoteConfig;

import com.norravo.common.ads.adapter.splash.BaseSplashActivity;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.UserMessagingPlatform;

import callback.Callback;

import lorsaria.SplashAdHandler;

import timer.TimeoutTask;

final public class ConsentManagerImpl implements SplashAdHandler {
    public final ConsentInformation consentInfo;

    public ConsentManagerImpl(Context context) {
        this.consentInfo = UserMessagingPlatform.getConsentInformation(context);
    }

    @Override
    public boolean canRequestAds() {
        return this.consentInfo.canRequestAds();
    }

    @Override
    public void showAd(final BaseSplashActivity activity, final Callback callback) {
        Log.d("ConsentManagerImpl", "gatherConsent: start gathering");
        // These debug settings take effect only on devices matching the registered hashed test id.
        ConsentDebugSettings debug = (new ConsentDebugSettings.Builder(activity)).addTestDeviceHashedId("TEST-DEVICE-HASHED-ID").build();
        // Users are not tagged as under the age of consent.
        ConsentRequestParameters param = (new ConsentRequestParameters.Builder()).setTagForUnderAgeOfConsent(false).setConsentDebugSettings(debug).build();
        // The interval comes from the remote config key consent_gathering_interval, with 10000 as
        // the fallback value.
        TimeoutTask timeoutCallback = new TimeoutTask(RemoteConfig.getInstance().getLong(10000L, "consent_gathering_interval"), callback, 1);
        // The task is started before the update request so that its timer also covers the
        // request's round trip.
        timeoutCallback.start();
        // The success and failure listeners both complete through the same timeout task.
        UpdateSuccessListener consentInfoUpdateSuccessListener = new UpdateSuccessListener(timeoutCallback, activity, callback, 1);
        MultiCallback multiCallback = new MultiCallback(1, this, timeoutCallback);
        this.consentInfo.requestConsentInfoUpdate(activity, param, consentInfoUpdateSuccessListener, multiCallback);
    }
}
