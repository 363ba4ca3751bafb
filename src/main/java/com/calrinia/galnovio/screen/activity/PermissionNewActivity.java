/*
 * Each button gets a ScreenClickListener tagged with its own kind, and every trip to Settings goes
 * through openSettings, which sets the resume-ad skip and falls back to the app's details page.
 * onResume rereads every state and queues a second check 500 ms later. The notification and
 * overlay buttons also register observers before leaving, so changes made in Settings are reported
 * back. The states come from d3.StateUtils and DoNotDisturbUtil. Enabling requires allGranted,
 * stores the flag, then shows an interstitial before ThemeDialogCallback continues.
 */
package com.calrinia.galnovio.screen.activity;

import android.app.AppOpsManager;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import ads.config.AdManager;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import com.calrinia.galnovio.util.PrefsUtils;

/**
 * Lists what the control center needs (notification access, auto start, drawing over other apps,
 * no battery optimisation); each button opens its system settings screen and the states refresh
 * on return. Enable, once all hold, turns the control center on and goes to the main screen.
 */
public final class PermissionNewActivity extends BasesActivity {
    /** Set by the notification-access observer once it saw the access granted and restarted the screen. */
    public static boolean hasAccess;

    /**
     * Null until the notification button is first tapped. It is kept so a second tap registers
     * nothing new and onDestroy can unregister it.
     */
    public NotificationSettingsObserverImpl mNotificationObserver;
    /**
     * Bound to the main looper, so the delayed checks run on the UI thread and can update views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public String getScreen() {
        return "permission_scr";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permission_new);
        // Kinds 0 to 5 follow the buttons in this order: back, notification, auto start, overlay,
        // battery, enable.
        findViewById(R.id.btnBack).setOnClickListener(new ScreenClickListener(this, 0));
        findViewById(R.id.btnNotification).setOnClickListener(new ScreenClickListener(this, 1));
        findViewById(R.id.btnAutostart).setOnClickListener(new ScreenClickListener(this, 2));
        findViewById(R.id.btnOverlay).setOnClickListener(new ScreenClickListener(this, 3));
        findViewById(R.id.btnIgnoreBattery).setOnClickListener(new ScreenClickListener(this, 4));
        findViewById(R.id.btnEnableControl).setOnClickListener(new ScreenClickListener(this, 5));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to this screen, including from each settings screen opened below.
        refreshStates();
        // The system may report a just-changed state a moment after the settings screen closes.
        handler.postDelayed(new DelayedResultRunnable(this, 0), 500L);
        // Kinds 0 and 1 are queued together, and onDestroy clears both, so neither runs once the
        // screen is destroyed.
        handler.postDelayed(new DelayedResultRunnable(this, 1), 500L);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending message of this handler, including the delayed checks
        // queued in onResume.
        handler.removeCallbacksAndMessages(null);
        if (mNotificationObserver != null) {
            // Unregistering stops Settings changes from reaching an observer that still holds this
            // activity.
            mNotificationObserver.resolver.unregisterContentObserver(mNotificationObserver);
            mNotificationObserver = null;
        }
    }

    @Override
    public void onHandleOnBackPressed() {
        // System back follows the same path as the back button, so both show the interstitial
        // first.
        onBackButtonClicked(this, null);
    }

    private boolean allGranted() {
        // Overlay access must be granted and the battery restriction must be absent. Auto start is
        // not part of this check.
        return d3.StateUtils.isNotificationAccessGranted(this) && DoNotDisturbUtil.checkAccess(this) && !DoNotDisturbUtil.isRestricted(this);
    }

    private void refreshStates() {
        // The selected state marks a button as granted, and the enable button is selected only
        // when allGranted holds.
        findViewById(R.id.btnNotification).setSelected(d3.StateUtils.isNotificationAccessGranted(this));
        refreshOverlayState(this);
        refreshBatteryState(this);
        findViewById(R.id.btnEnableControl).setSelected(allGranted());
    }

    private void openSettings(Intent intent) {
        // Set before startActivity, so the flag is already in place when this screen resumes after
        // Settings closes.
        AdManager.getInstance().getRewardConfig().skipNextResumeAd();
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // An action this device cannot resolve falls back to the app's own details page.
            startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName())));
        }
    }

    public static void onBackButtonClicked(PermissionNewActivity activity, View view) {
        // The interstitial is shown first, and ThemeDialogCallback kind 0 continues after it.
        AdManager.getInstance().getLoadInter().showInter(activity, new ThemeDialogCallback(activity, 0));
    }

    public static void onNotificationButtonClicked(PermissionNewActivity activity, View view) {
        // Registered once per screen instance, before Settings opens, so a change is seen while
        // this screen is in the background.
        if (activity.mNotificationObserver == null) {
            NotificationSettingsObserverImpl observer = new NotificationSettingsObserverImpl(activity, activity.getContentResolver());
            observer.settingName = "enabled_notification_listeners";
            // Passing false watches only this setting's exact URI, not the URIs below it.
            observer.resolver.registerContentObserver(Settings.Secure.getUriFor(observer.settingName), false, observer);
            activity.mNotificationObserver = observer;
        }
        activity.openSettings(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
    }

    public static void onAutostartButtonClicked(PermissionNewActivity activity, View view) {
        // The first vendor auto-start screen this device has; without one, the app's own page.
        for (Intent intent : DoNotDisturbUtil.intents) {
            // resolveActivity returns null when no installed activity handles the intent, so only
            // screens this device has are tried, in list order.
            if (activity.getPackageManager().resolveActivity(intent, 0) != null) {
                activity.openSettings(intent);
                return;
            }
        }
        activity.openSettings(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + activity.getPackageName())));
    }

    public static void onOverlayButtonClicked(PermissionNewActivity activity, View view) {
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(APP_OPS_SERVICE);
        // The watcher is registered before Settings opens, so a change made there is reported back
        // to this activity.
        appOps.startWatchingMode(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW, activity.getPackageName(), new AppOpsWatcher(activity, appOps));
        activity.openSettings(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + activity.getPackageName())));
    }

    public static void onIgnoreBatteryButtonClicked(PermissionNewActivity activity, View view) {
        // The data URI must name this app's own package, since the action asks about that package
        // only.
        activity.openSettings(new Intent(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS, Uri.parse("package:" + activity.getPackageName())));
    }

    public static void onEnableControlClicked(PermissionNewActivity activity, View view) {
        // A tap before everything is granted shows a message and refreshes the states, so the
        // buttons catch up if a grant has landed since the last check.
        if (!activity.allGranted()) {
            Toast.makeText(activity, R.string.enable_permission_to_use_this_feature, Toast.LENGTH_SHORT).show();
            activity.refreshStates();
            return;
        }
        // The flag is stored before the ad, so it is set whatever happens during the interstitial.
        PrefsUtils.setControlCenterEnabled(activity, true);
        AdManager.getInstance().getLoadInter().showInter(activity, new ThemeDialogCallback(activity, 1));
    }

    public static void goToMainScreen(PermissionNewActivity activity) {
        Intent intent = new Intent(activity, MainActivity.class);
        // NEW_TASK with CLEAR_TASK starts a fresh task with the main screen as its only activity,
        // so back from there does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Starts the control-center service (command 11, enable), then opens the main screen. */
    public static void callPutIntentService(PermissionNewActivity activity) {
        Intent intent = new Intent(activity, NotificationService.class);
        // The command travels in the data_id_notification extra, and startService delivers it to
        // the service's onStartCommand.
        intent.putExtra("data_id_notification", 11);
        activity.startService(intent);
        // Navigation follows immediately and does not wait for the service to start.
        goToMainScreen(activity);
    }

    public static void refreshBatteryState(PermissionNewActivity activity) {
        // The button is selected when the app is not restricted, the opposite sense of
        // isRestricted.
        activity.findViewById(R.id.btnIgnoreBattery).setSelected(!DoNotDisturbUtil.isRestricted(activity));
    }

    public static void refreshOverlayState(PermissionNewActivity activity) {
        activity.findViewById(R.id.btnOverlay).setSelected(DoNotDisturbUtil.checkAccess(activity));
    }
}
