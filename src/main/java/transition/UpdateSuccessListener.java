/*
 * Runs once the consent info is updated and asks the platform to load and show the form. The form
 * step ends in ConsentDismissListener, which receives the timeout task rather than the callback.
 */
package transition;

import android.app.Activity;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;

import callback.Callback;
import consent.ConsentDismissListener;
import timer.TimeoutTask;

/**
 * After the consent information is updated, shows the consent form if one is required; its
 * dismissal completes the gathering through the timeout task, so the callback runs once.
 */
public final class UpdateSuccessListener implements ConsentInformation.OnConsentInfoUpdateSuccessListener {
    public final TimeoutTask timeout;
    public final Activity activity;
    public final Callback callback;
    public final int kind;

    public UpdateSuccessListener(TimeoutTask timeout, Activity activity, Callback callback, int kind) {
        this.timeout = timeout;
        this.activity = activity;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void onConsentInfoUpdateSuccess() {
        // The dismiss listener also fires at once when no form is required, so the gathering
        // completes either way.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity, new ConsentDismissListener(timeout));
    }
}
