/*
 * Shared static helpers for the app's screens: the main preferences file and the stored language,
 * native-ad presets built from remote config, edge-to-edge window setup, dialog show and dismiss
 * that tolerate a saved host state, and event logging through the event library. Nothing is cached
 * between calls: each method reads preferences, remote config or the window afresh, so results
 * follow the latest stored values. The forwarding classes in this package route here, so a change
 * to any method affects every screen that uses it.
 */
package com.bumptech.glide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsControllerCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import ads.config.AdManager;
import ads.config.RemoteConfig;

import app.layout.NativeAdConfig;

import com.quaravex.eventlog.lib.data.ActionEvent;
import com.quaravex.eventlog.lib.data.EventFactory;
import com.quaravex.eventlog.lib.data.ImpressionEvent;
import com.google.gson.Gson;
import com.lanrivio.base.startpage.language.LanguageItem;
import com.norravo.common.ads.adapter.model.NoAdsModel;
import com.norravo.common.ads.adapter.model.NoAdsModelKt;

import java.util.Locale;

/**
 * The app's own helper (not part of Glide; only parked in its package). ActivityUtils,
 * AnalyticsLogger, Analytics and PrefsUtils forward here for the same work.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /**
     * The app's main preferences file, the one the screens and the service also open by name.
     */
    public static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
    }

    /**
     * The language chosen on the language screen (language_selected, "lang_COUNTRY"). When none
     * is stored, followSystem gives an empty item (the app then keeps the system locale);
     * otherwise the system locale is returned, so the screen can preselect it.
     */
    public static LanguageItem getSelectedLanguage(Context context, boolean followSystem) {
        // The empty default means no choice has been made yet.
        String stored = getPrefs(context).getString("language_selected", "");
        if (stored != null && !stored.isEmpty()) {
            // Splits at the first underscore, so "pt_BR" gives language "pt" and country "BR", and
            // a value without one, such as "de", gives "de" with an empty country.
            int separator = stored.indexOf('_');
            if (separator < 0) {
                return new LanguageItem(stored, "", 0);
            }
            return new LanguageItem(stored.substring(0, separator), stored.substring(separator + 1), 0);
        }
        if (followSystem) {
            return new LanguageItem("", "", 0);
        }
        // Reads the first entry of the device's locale list from the system-wide resources, not
        // from the activity's configuration.
        Locale system = Resources.getSystem().getConfiguration().getLocales().get(0);
        return new LanguageItem(system.getLanguage(), system.getCountry(), 0);
    }

    /** The built-in house ad shown when no ad can be had (NoAdsModelKt's JSON). */
    public static NoAdsModel getDefaultNoAdsModel() {
        // A new Gson parses the built-in JSON on every call, so each caller gets its own
        // NoAdsModel instance.
        return new Gson().fromJson(NoAdsModelKt.getDefaultJson(), NoAdsModel.class);
    }

    /**
     * The large native-ad slot the screens use when remote config asks for it: the built-in
     * media template with the layout's own colours and height. Without an ad it shows the house
     * ad when one is configured or ads are off (4), else it collapses (1), as the compact slots do.
     */
    public static NativeAdConfig getLargeNativeConfig(Context context) {
        // For example, a non-empty no_ads_model string or noAdsEnabled set to true gives mode 4,
        // while an empty string with noAdsEnabled false gives 1.
        int failMode = RemoteConfig.getInstance().getString("no_ads_model").length() > 0 || AdManager.getInstance().noAdsEnabled ? 4 : 1;
        // The arguments are positional in NativeAdConfig's constructor: the fail mode is eighth
        // and the house-ad model seventeenth, so check that constructor before changing any of
        // them.
        return new NativeAdConfig(1, null, null, null, -1, false, 0, failMode, null, false, 0, null, 0, 0, null, 0, getDefaultNoAdsModel(), 0, false, null);
    }

    /** The large native-ad slot of the start flow (start pages, language screen): the same preset. */
    public static NativeAdConfig getStartNativeConfig(Context context) {
        // Both start-flow and other screens share one preset, so giving the start flow its own
        // look means changing this line.
        return getLargeNativeConfig(context);
    }

    /**
     * How many times the main screen has been created (app_run_count in analytic-pref, counted up
     * by MainActivity); 0 before the first run.
     */
    public static int getAppRunCount(Context context) {
        // This reads a different preferences file from getPrefs, and a missing key gives 0.
        return context.getSharedPreferences("analytic-pref", Context.MODE_PRIVATE).getInt("app_run_count", 0);
    }

    /**
     * Edge-to-edge: the content is laid out behind transparent status and navigation bars, with
     * dark bar icons in day mode and light ones in night mode.
     */
    public static void enableEdgeToEdge(Activity activity) {
        Window window = activity.getWindow();
        // Without this the decor view applies the system insets as padding, and content would not
        // extend behind the bars.
        WindowCompat.setDecorFitsSystemWindows(window, false);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        // Display cutout modes exist only from API 28. Short-edges lets the window extend into a
        // cutout on the screen's short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
        // Masking uiMode keeps only the night bits. Anything other than UI_MODE_NIGHT_YES,
        // including undefined, counts as day, which gives light bar appearance and therefore dark
        // icons.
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
    public static void showDialogSafely(DialogFragment dialog, FragmentManager fragmentManager, String tag) {
        // isStateSaved becomes true after onSaveInstanceState, when a commit would throw. The
        // isAdded check keeps a repeated tap from adding a second copy under the same tag.
        if (dialog.isAdded() || fragmentManager.isStateSaved() || fragmentManager.isDestroyed()) {
            return;
        }
        try {
            dialog.show(fragmentManager, tag);
        } catch (IllegalStateException e) {
            // If the host's state changes between the checks and show, the exception is logged and
            // the dialog is simply not shown.
            Log.w("AppUtils", "show dialog " + tag, e);
        }
    }

    /**
     * Dismisses the dialog if it is showing, also after the host state was saved.
     */
    public static void dismissDialogSafely(DialogFragment dialog) {
        // A dialog that was never added, or has already been removed, needs no dismissal.
        if (!dialog.isAdded()) {
            return;
        }
        try {
            // Allowing state loss means the removal may not be restored if the host is recreated,
            // but the call does not throw after onSaveInstanceState.
            dialog.dismissAllowingStateLoss();
        } catch (IllegalStateException e) {
            Log.w("AppUtils", "dismiss dialog", e);
        }
    }

    /**
     * Screen view: the impression event "<screen>_imp" of the event library.
     */
    public static void logImpression(Context context, String screen) {
        ImpressionEvent event = new ImpressionEvent();
        event.setImpressionEventName(screen);
        event.push(context);
    }

    /**
     * User action ("click", "select", ...) on a named control of a screen: the event library's
     * action event.
     */
    public static void logAction(Context context, String type, String name, String screen) {
        // Screen, type and name are all filled in before push, which sends the event with the
        // given context.
        ActionEvent event = EventFactory.createActionEvent();
        event.setActionScreen(screen);
        event.setActionType(type);
        event.setActionName(name);
        event.push(context);
    }

    /** The colour wheel's renderer: 1 draws it as a flower (outer dots larger), 2 as a plain circle. */
    public static app.receiver.ViewClickListener getWheelRenderer(int type) {
        // A new renderer is built on each call, and it is returned as ViewClickListener, so
        // callers see only that interface.
        return new app.colorwheel.WheelRenderer(type);
    }
}
