package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.layout.NativeAdConfig;

/**
 * Readable names for the app helper c_2 (not part of Glide).
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    public static void enableEdgeToEdge(Activity activity) {
        c_2.J0(activity);
    }

    public static void showBottomSheet(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        c_2.C0(dialog, fragmentManager, tag);
    }

    public static NativeAdConfig getNativeAdConfig(Context context) {
        return c_2.h0(context);
    }

    /** Logs that the screen (or dialog) was shown. */
    public static void logScreen(Context context, String screen) {
        c_2.x0(context, screen);
    }
}
