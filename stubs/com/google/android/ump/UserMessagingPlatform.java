// Stand-in for the User Messaging Platform (consent SDK): no consent form is required, so ads may be requested.
package com.google.android.ump;

import android.app.Activity;
import android.content.Context;

public final class UserMessagingPlatform {
    private static ConsentInformation consentInformation;

    private UserMessagingPlatform() {
    }

    public static synchronized ConsentInformation getConsentInformation(Context context) {
        if (consentInformation == null) {
            consentInformation = new ConsentInformation.Impl();
        }
        return consentInformation;
    }

    /** No form is required here: the listener is called once, with no error, on the main looper. */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentForm.OnConsentFormDismissedListener listener) {
        ConsentInformation.Impl.post(() -> listener.onConsentFormDismissed(null));
    }
}
