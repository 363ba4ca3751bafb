/*
 * Completes a Callback when the user-messaging consent form is dismissed.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

import callback.Callback;

final public class ConsentDismissListener implements ConsentForm.OnConsentFormDismissedListener {
    public final Callback callback;

    public ConsentDismissListener(final Callback callback) {
        this.callback = callback;
    }

    @Override
    public void onConsentFormDismissed(final FormError formError) {
        // The FormError is ignored, so a dismissal with or without an error completes the callback
        // the same way.
        this.callback.onComplete();
    }
}
