package d3;

import android.content.Context;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

/**
 * App helper: notification-listener access and hiding a view.
 */
public final class StateUtils {

    private StateUtils() {
    }

    /** Hides the view without keeping its space (GONE). */
    public static void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    /** Whether this app is an enabled notification listener (notification access granted). */
    public static boolean isNotificationAccessGranted(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
