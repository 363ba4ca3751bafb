package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * The app's own helper (not part of Glide; only parked in its package). d_2, ActivityUtils,
 * AnalyticsLogger, Analytics and PrefsUtils forward here for the same work.
 */
public final class c_2 {

    private c_2() {
    }

    /**
     * The app's main preferences file, the one the screens and the service also open by name.
     */
    public static SharedPreferences f0(Context context) {
        return context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
    }

    /**
     * How many times the main screen has been created (app_run_count in analytic-pref, counted up
     * by MainActivity); 0 before the first run.
     */
    public static int k0(Context context) {
        return context.getSharedPreferences("analytic-pref", Context.MODE_PRIVATE).getInt("app_run_count", 0);
    }

    /**
     * Edge-to-edge: the content is laid out behind transparent status and navigation bars, with
     * dark bar icons in day mode and light ones in night mode.
     */
    public static void J0(Activity activity) {
        Window window = activity.getWindow();
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        int nightMode = activity.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        boolean lightBars = nightMode != Configuration.UI_MODE_NIGHT_YES;
        WindowInsetsControllerCompat controller = WindowCompat.getInsetsController(window, window.getDecorView());
        if (controller != null) {
            controller.setAppearanceLightStatusBars(lightBars);
            controller.setAppearanceLightNavigationBars(lightBars);
        }
    }

    /**
     * Shows the dialog unless it is already added or the manager can no longer commit (state
     * saved or destroyed), so a late call neither crashes nor stacks a second copy.
     */
    public static void C0(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        if (dialog.isAdded() || fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
            return;
        }
        try {
            dialog.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            Log.w("c_2", "show dialog " + tag, e);
        }
    }

    /**
     * Dismisses the dialog if it is showing, also after the host state was saved.
     */
    public static void A0(DialogFragment dialog) {
        if (!dialog.isAdded()) {
            return;
        }
        try {
            dialog.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.w("c_2", "dismiss dialog", e);
        }
    }
}
