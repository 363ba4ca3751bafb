package d3;

import android.content.Context;
import android.view.View;

import androidx.core.app.NotificationManagerCompat;

/**
 * App helper under an obfuscated name: notification-listener access and hiding a view.
 */
public final class i_2 {

    private i_2() {
    }

    /** Hides the view without keeping its space (GONE). */
    public static void b(View view) {
        view.setVisibility(View.GONE);
    }

    /** Whether this app is an enabled notification listener (notification access granted). */
    public static boolean n(Context context) {
        return NotificationManagerCompat.getEnabledListenerPackages(context).contains(context.getPackageName());
    }
}
