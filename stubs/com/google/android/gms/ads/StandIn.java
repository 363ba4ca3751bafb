// Stand-in for Google Mobile Ads (no SDK here): the placeholder ad, main-looper delivery, and the switch a test uses to make loads fail.
package com.google.android.gms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public final class StandIn {
    private static volatile boolean loadsFail;

    private StandIn() {
    }

    /** A test's switch: while true, every ad load (banner, native, interstitial, app open) fails with "no fill". */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    public static boolean loadsFail() {
        return loadsFail;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", MobileAds.ERROR_DOMAIN, null);
    }

    /** What a placeholder ad earned: nothing. */
    public static AdValue adValue() {
        return new AdValue();
    }

    public static ResponseInfo responseInfo() {
        return new ResponseInfo();
    }

    /** The placeholder's solid shape (also used as a native ad's icon and main image). */
    public static Drawable shape(int w, int h) {
        GradientDrawable d = new GradientDrawable();
        d.setColor(Color.rgb(0x3F, 0x51, 0xB5));
        d.setSize(w, h);
        return d;
    }

    /** The placeholder ad: a solid shape with the word "Ad". */
    public static TextView placeholderView(Context context) {
        TextView v = new TextView(context);
        v.setText("Ad");
        v.setTextColor(Color.WHITE);
        v.setGravity(Gravity.CENTER);
        v.setBackground(new ColorDrawable(Color.rgb(0x3F, 0x51, 0xB5)));
        return v;
    }

    /** Loads a full-screen ad: the placeholder ad reaches the callback, or a no-fill error when a test says so. */
    public static <T> void loadFullScreen(String format, String adUnitId, AdLoadCallback<T> loadCallback, T ad) {
        // Every load delivers the ad object given by the caller, so each load makes a new
        // placeholder, not a fetched ad.
        post(() -> {
            if (loadsFail()) {
                Log.d("StandInAds", format + " " + adUnitId + ": load failed");
                loadCallback.onAdFailedToLoad(noFill());
            } else {
                Log.d("StandInAds", format + " " + adUnitId + ": placeholder loaded");
                loadCallback.onAdLoaded(ad);
            }
        });
    }

    /** Shows a full-screen ad: the placeholder over the activity, closed again at once; callbacks on the main looper. */
    public static void showFullScreen(String format, Activity activity, boolean[] shown, FullScreenContentCallback callback,
                                      OnPaidEventListener paidListener) {
        post(() -> {
            if (shown[0]) {
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(1, "The ad has already been shown.", MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            shown[0] = true;
            Dialog dialog = null;
            try {
                dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
                dialog.setContentView(placeholderView(activity), new ViewGroup.LayoutParams(-1, -1));
                dialog.show();
            } catch (RuntimeException e) {
                Log.d("StandInAds", format + " show failed: " + e);
                if (callback != null) {
                    callback.onAdFailedToShowFullScreenContent(new AdError(0, "The ad can not be shown: " + e.getMessage(), MobileAds.ERROR_DOMAIN));
                }
                return;
            }
            Log.d("StandInAds", format + " shown");
            if (callback != null) {
                callback.onAdShowedFullScreenContent();
                callback.onAdImpression();
            }
            if (paidListener != null) {
                paidListener.onPaidEvent(adValue());
            }
            Dialog d = dialog;
            // The ad closes on the next main-looper turn, unlike a real full-screen ad, which
            // stays up until the user dismisses it.
            post(() -> {
                d.dismiss();
                Log.d("StandInAds", format + " closed");
                if (callback != null) {
                    callback.onAdDismissedFullScreenContent();
                }
            });
        });
    }
}
