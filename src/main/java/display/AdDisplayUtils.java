package display;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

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

    // The main screen's names.

    /** The same as showInterstitial. */
    public static void showInterThen(Activity activity, boolean showAd, Function0 then) {
        showInterstitial(activity, showAd, then);
    }

    /**
     * Takes the view out of the layout: an ad area with no ad, the shrink arrow once the banner is
     * small, the customize tooltip until it is due.
     */
    public static void showAd(View view) {
        d3.StateUtils.hideView(view);
    }

    public static void applyTextColor(TextView view, int colorRes) {
        view.setTextColor(view.getContext().getColor(colorRes));
    }

    /** Whether the control center's notification listener has access. */
    public static boolean isNotificationEnabled(Context context) {
        return d3.StateUtils.isNotificationAccessGranted(context);
    }

    // The control editor's, position and animation screens' names.

    /** The same as showInterstitial (the control editor's name for it). */
    public static void showInterThenRun(Activity activity, boolean showAd, Function0 then) {
        showInterstitial(activity, showAd, then);
    }

    /** showInterstitial with the remote flag as its string value ("true" shows). */
    public static void showInterAd(Activity activity, String showAd, Function0 then) {
        showInterstitial(activity, Boolean.parseBoolean(showAd), then);
    }

    /** Whether the control center can run: the same check as isNotificationEnabled. */
    public static boolean isReady(Context context) {
        return isNotificationEnabled(context);
    }

    /** The require-enable sheet's name for isReady. */
    public static boolean isEnabled(Context context) {
        return isNotificationEnabled(context);
    }
}
