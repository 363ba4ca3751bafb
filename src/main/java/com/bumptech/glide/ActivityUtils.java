/*
 * Static forwarders that give screens shorter names for AppUtils calls: edge-to-edge window setup,
 * guarded dialog showing, the large native-ad config and screen impressions. They keep no state,
 * so any change in behaviour belongs in AppUtils.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.layout.NativeAdConfig;

/**
 * Names some screens use for the app helper AppUtils (not part of Glide).
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void enableEdgeToEdge(Activity activity) {
        AppUtils.enableEdgeToEdge(activity);
    }

    public static void showBottomSheet(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        // Nothing is shown if the dialog is already added or the manager has saved its state or
        // been destroyed.
        AppUtils.showDialogSafely(dialog, fragmentManager, tag);
    }

    public static NativeAdConfig getNativeAdConfig(Context context) {
        return AppUtils.getLargeNativeConfig(context);
    }

    /** Logs that the screen (or dialog) was shown. */
    public static void logScreen(Context context, String screen) {
        AppUtils.logImpression(context, screen);
    }
}
