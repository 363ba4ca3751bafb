package display;

import android.app.Activity;
import android.view.View;

import ads.config.AdManager;

import kotlin.jvm.functions.Function0;

/**
 * The screens' ad helpers: an interstitial before an action, and the back arrow of the pickers.
 */
public final class AdDisplayUtils {
    private AdDisplayUtils() {
    }

    /**
     * Runs then after the in-app interstitial when showAd (once it closes or when none is ready),
     * at once otherwise.
     */
    public static void showInterstitial(Activity activity, boolean showAd, Function0 then) {
        if (showAd) {
            AdManager.getInstance().getInterstitial().showInter(activity, then::invoke);
        } else {
            then.invoke();
        }
    }

    /**
     * The first-run picker has no screen to go back to: its arrow keeps its place but is not shown.
     */
    public static void setupBackButtonVisible(View back) {
        back.setVisibility(View.INVISIBLE);
    }

    /**
     * A picker opened from another screen shows its back arrow.
     */
    public static void setupBackButton(View back) {
        back.setVisibility(View.VISIBLE);
    }

    /** The same as showInterstitial (the background screens' name for it). */
    public static void showInterAd(Activity activity, boolean showAd, Function0 then) {
        showInterstitial(activity, showAd, then);
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    public static void hideView(View view) {
        hide(view);
    }
}
