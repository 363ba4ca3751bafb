/*
 * Static forwarding helpers that cannot be instantiated: the permission check goes to StateUtils
 * and the interstitial to AdDisplayUtils, so the screen reaches both through one class.
 */
package permission;

import android.app.Activity;

/**
 * Permission checks of the permission screen.
 */
public final class PermissionUtils {
    private PermissionUtils() {
    }

    /** Whether the app has notification access (is an enabled notification listener). */
    public static boolean isPermissionGranted(Activity activity) {
        return d3.StateUtils.isNotificationAccessGranted(activity);
    }

    /** The preview screen's name for the interstitial before an action (display.AdDisplayUtils). */
    public static void showInterstitial(Activity activity, boolean showAd, kotlin.jvm.functions.Function0 then) {
        // then is handed on unchanged; this class never invokes it itself.
        display.AdDisplayUtils.showInterstitial(activity, showAd, then);
    }
}
