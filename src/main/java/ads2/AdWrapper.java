/*
 * Common face for a loaded full-screen ad, so callers can query it, wire callbacks and show it
 * without knowing its format. Implementations report a type string and may be ranked by
 * getPriority.
 */
package ads2;

import android.app.Activity;

import app.ads.util.AdCallback;

import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.ResponseInfo;

public interface AdWrapper {
    String getAdUnitId();

    boolean isLoaded();

    ResponseInfo getResponseInfo2();

    String getAdType();

    void setFullScreenContentCallback(AdCallback fullScreenContentCallback);

    /**
     * The dismiss handler's name for detaching the full-screen callback.
     */
    default void setCallback(AdCallback fullScreenContentCallback) {
        setFullScreenContentCallback(fullScreenContentCallback);
    }

    void setOnPaidEventListener(OnPaidEventListener onPaidEventListener);

    void show2(Activity activity);

    /**
     * Wrappers that do not override this all rank equally at 0.
     */
    default long getPriority() { return 0L; }
}
