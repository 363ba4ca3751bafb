/*
 * Runs the home screen. It inflates the main layout, binds each settings row to a click action,
 * and reads remote config values that choose the interstitial and native ad behaviour. It also
 * shows permission prompts requested through the "request_permission" intent extra, and it
 * repaints the start toggle to show whether the control center can run. onCreate must run first,
 * because it sets binding and exitDialog and every later method throws if either is still unset.
 * onResume then refreshes the toggle, handles the tooltip request code and loads native ads once
 * notification permission is settled. isDialogNotificationPosted is carried across recreation
 * through the saved-instance bundle.
 */
package com.calrinia.galnovio.screen.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import app.analytics.AppRunCounter;
import app.binding.ActivityMainBinding;
import app.handlers.ActionLambda;
import app.dialog.callbacks.CallDismissListener;
import app.layout.LayoutObserver;
import app.layout.NativeAdConfig;
import display.AdDisplayUtils;
import app.widget.NativeBannerClickListener;

import com.norravo.common.ads.adapter.model.NoAdsModel;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.screen.dialog.BluetoothPermissionBottomSheet;
import com.calrinia.galnovio.screen.dialog.ExitAppBottomSheet;
import com.calrinia.galnovio.screen.dialog.NotificationPostedBottomSheet;
import com.calrinia.galnovio.screen.dialog.WriteSettingBottomSheet;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import com.calrinia.galnovio.util.PrefsUtils;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

/**
 * Implements CallDismissListener so that a dismissed call dialog can trigger a native ad reload,
 * which onCallDismissButton does only when typeNative is 2.
 */
public final class MainActivity extends BasesActivity implements CallDismissListener {
    public static final EmptyActivityMarker Companion = new EmptyActivityMarker();
    /**
     * Request codes arrive as the int extra "request_permission". Codes 11 to 13 choose a prompt
     * in handlerRequestPermission. Code 14 has no case there and is acted on only in onResume,
     * where it drives the customize tooltip.
     */
    public static final int REQUEST_WRITE_SETTINGS = 11;
    public static final int REQUEST_BLUETOOTH = 12;
    public static final int REQUEST_POSTED_NOTIFICATION = 13;
    public static final int LISTENER_ON_GONE_TOOLTIP = 14;

    /**
     * Chosen once, when the class loads, from the running SDK level. Android 12 (S) and later get
     * the split BLUETOOTH_SCAN, BLUETOOTH_ADVERTISE and BLUETOOTH_CONNECT runtime permissions.
     * Older versions get the legacy Bluetooth pair plus coarse location. Fine location is in both
     * arrays.
     */
    public static final String[] nearbyDevicesPermissions;

    static {
        String[] strings;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            strings = new String[]{
                    "android.permission.BLUETOOTH_SCAN",
                    "android.permission.BLUETOOTH_ADVERTISE",
                    "android.permission.BLUETOOTH_CONNECT",
                    "android.permission.ACCESS_FINE_LOCATION"
            };
        } else {
            strings = new String[]{
                    "android.permission.BLUETOOTH",
                    "android.permission.BLUETOOTH_ADMIN",
                    "android.permission.ACCESS_COARSE_LOCATION",
                    "android.permission.ACCESS_FINE_LOCATION"
            };
        }
        nearbyDevicesPermissions = strings;
    }
    /**
     * Assigned in onCreate right after inflation. Every method re-reads it and throws an
     * uninitialized-property exception naming "binding" if it is still null, so none of them may
     * run before onCreate.
     */
    private ActivityMainBinding binding;
    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the activity reaches STARTED; registering later, for example from a click handler,
     * would throw. The granted or denied boolean is delivered to a MainActivityCallbacks bound to
     * this activity.
     */
    private final ActivityResultLauncher<String> requestNotificationPermissionLauncher =
            registerForActivityResult(
                    new ActivityResultContracts.RequestPermission(),
                    new MainActivityCallbacks(
                            this
                    )
            );
    /**
     * Bundle key for isDialogNotificationPosted. onSaveInstanceState writes it using the same
     * string literal, and onCreate reads it back through this constant, so the two must stay
     * equal.
     */
    public static final String SHOW_DIALOG_PERMISSION = "show_dialog_permission";
    /**
     * Single fragment tag shared by the write-settings and Bluetooth sheets. Only one of them can
     * be found by tag at a time, and onStop uses this tag to remove whichever is attached when the
     * activity finishes.
     */
    private static final String TAG_DIALOG_PERMISSION = "dialog_permission";
    /**
     * Set in onCreate from the remote flag "config_inter_main_screen". When true, onCreate
     * preloads an interstitial and showInter routes its action through the ad. When false,
     * showInter runs the action immediately.
     */
    boolean configInter;
    private ExitAppBottomSheet exitDialog;
    /**
     * Restored from the saved bundle in onCreate. While it is true, handlerRequestPermission skips
     * the notification sheet and onResume loads native ads even below API 33.
     */
    boolean isDialogNotificationPosted;
    /**
     * Native layout selector read from remote config "main_native_type". In initAds, 2 loads a
     * full native ad into nativeContainer, 3 loads a native banner into nativeBannerContainer, and
     * any other value only reveals adContainer.
     */
    private int typeNative;

    /**
     * Returns the user-visible application label resolved by PackageManager from this app's
     * ApplicationInfo.
     */
    private final String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /**
     * Looks up versionName for the app's own package. PackageManager.NameNotFoundException is
     * checked, so sneakyThrow rethrows it unchanged without this method declaring it.
     */
    private final String getAppVersion(Context context) {
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            return pi.versionName;
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Builds the footer text as label + " - Version " + versionName. For example, a label "Lamp"
     * with version "2.0" shows "Lamp - Version 2.0".
     */
    @SuppressLint("SetTextI18n")
    private final void setAppVersion() {
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        String appName = getAppName(this);
        String versionString = " - Version " + getAppVersion(this);
        activityMainBinding.tvVersion.setText(appName + versionString);
    }

    /**
     * Attaches MainScreenItemAction with id 0 to the terms/policy row. The other rows use the same
     * action class with ids 1 to 6, and the id is what tells the handlers apart.
     */
    private final void goToTermsPolicies() {
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ConstraintLayout termsPolicy = (ConstraintLayout) activityMainBinding.policyPanel.termsPolicy;
        Intrinsics.checkNotNullExpressionValue(termsPolicy, "termsPolicy");
        PrefsUtils.setSafeOnClickListener(termsPolicy, new MainScreenItemAction(this, 0));
    }

    private final void checkAndRequestNotificationPermission() {
        // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). Below that
        // the launcher is never started, so the permission result callback never fires.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;
        if (!com.bumptech.glide.CommonUtils.canPostNotifications(this)) {
            requestNotificationPermissionLauncher.launch("android.permission.POST_NOTIFICATIONS");
        }
    }

    /**
     * Dispatches one request code to its prompt sheet. Every path first checks isFinishing and
     * isDestroyed, because showing a fragment on a dying activity can throw from the
     * FragmentManager. Unknown codes, including 14, do nothing.
     */
    private final void handlerRequestPermission(int idPermission) {
        switch (idPermission) {
            case REQUEST_WRITE_SETTINGS:
                if (!isFinishing() && !this.isDestroyed()) {
                    new WriteSettingBottomSheet().show(getSupportFragmentManager(), TAG_DIALOG_PERMISSION);
                }
                break;

            case REQUEST_BLUETOOTH:
                Intent[] settingsIntents = DoNotDisturbUtil.settingsIntents;

                // A result of 0 is PackageManager.PERMISSION_GRANTED. On S and later, a granted
                // BLUETOOTH_CONNECT ends the method without a sheet. On older versions, granted
                // fine location plays that role.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    if (ContextCompat.checkSelfPermission(this, "android.permission.BLUETOOTH_CONNECT") == 0) {
                        return;
                    }
                } else if (ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                    return;
                }

                if (!isFinishing() && !isDestroyed()) {
                    new BluetoothPermissionBottomSheet().show(getSupportFragmentManager(), TAG_DIALOG_PERMISSION);
                }
                break;

            case REQUEST_POSTED_NOTIFICATION:
                // Below API 33 notifications need no runtime grant, so there is nothing to ask
                // for.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;

                // The sheet is shown only when notifications are still blocked and the flag
                // restored from the saved state is not set.
                if (!com.bumptech.glide.CommonUtils.canPostNotifications(this) && !isDialogNotificationPosted) {
                    if (!isFinishing() && !isDestroyed()) {
                        FragmentManager supportFragmentManager = getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                        MainScreenNavigationAction callback = new MainScreenNavigationAction(this, 0);
                        // Reuses a sheet already attached under this tag, so repeated calls do not
                        // stack two copies. The dismiss callback is re-set on whichever instance
                        // is used.
                        Fragment fragment = supportFragmentManager.findFragmentByTag("ThemeApplyDialog");
                        NotificationPostedBottomSheet sheet;
                        if (fragment instanceof NotificationPostedBottomSheet) {
                            sheet = (NotificationPostedBottomSheet) fragment;
                        } else {
                            sheet = null;
                        }
                        if (sheet == null) {
                            sheet = new NotificationPostedBottomSheet();
                        }
                        sheet.onDismissCallback = callback;
                        // The sheet is shown only when it is hidden or not visible. A sheet that
                        // is already on screen is left alone, although its callback was still
                        // replaced above.
                        if (sheet.isHidden() || !sheet.isVisible()) {
                            PrefsUtils.showDialog(sheet, supportFragmentManager, "ThemeApplyDialog");
                        }
                    }
                }
                break;

            default:
                break;
        }
    }

    /**
     * Reveals adContainer and ivDow, then loads the native format chosen by typeNative. It runs on
     * every qualifying onResume and on call-dialog dismissal, so a load can happen many times over
     * the activity's life.
     */
    final void initAds() {
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding.adContainer.setVisibility(View.VISIBLE);

        ActivityMainBinding activityMainBinding2 = binding;
        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding2.ivDow.setVisibility(View.VISIBLE);

        switch (typeNative) {
            case 2:
                ActivityMainBinding activityMainBinding3 = binding;
                if (activityMainBinding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                FrameLayout frameLayout = activityMainBinding3.nativeContainer;
                // Tags the container with the screen name "home_scr" before loading.
                frameLayout.setTag(getScreen());

                LayoutObserver nativeLoader = AdManager.getInstance().getNativeAdLoader();
                ActivityMainBinding activityMainBinding4 = binding;
                if (activityMainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                NativeAdConfig adConfig;
                // The remote flag switches between the shared large preset and an inline style 2
                // config built from this screen's colours and dimensions.
                if (RemoteConfig.getInstance().getBoolean("use_large_native_home_screen")) {
                    adConfig = com.bumptech.glide.AppUtils.getLargeNativeConfig(this);
                } else {
                    Integer textColor = getColor(2131099741);
                    int textSize = getResources().getDimensionPixelSize(2131166133);
                    Integer secondaryTextColor = getColor(2131099745);
                    int secondaryTextSize = getResources().getDimensionPixelSize(2131166163);
                    Integer backgroundColor = getColor(2131099781);
                    Integer descriptionColor = getColor(2131099718);
                    Integer accentColor = Color.parseColor("#FF9500");
                    String noAdsModelValue = RemoteConfig.getInstance().getString("no_ads_model");
                    // adFlags is 4 when the remote "no_ads_model" string is non-empty or AdManager
                    // has noAdsEnabled set, and 1 otherwise. For example, an empty string with
                    // noAdsEnabled false gives 1.
                    int adFlags = noAdsModelValue.length() > 0 || AdManager.getInstance().noAdsEnabled ? 4 : 1;
                    NoAdsModel noAdsModel = com.bumptech.glide.AppUtils.getDefaultNoAdsModel();
                    adConfig = new NativeAdConfig(
                            2,
                            backgroundColor,
                            textColor,
                            accentColor,
                            -1,
                            true,
                            textSize,
                            adFlags,
                            null,
                            true,
                            secondaryTextSize,
                            secondaryTextColor,
                            2131558695,
                            0,
                            descriptionColor,
                            0,
                            noAdsModel, 0, false, null
                    );
                }

                // The ad is requested first, and only then is adContainer revealed through
                // AdDisplayUtils.showAd.
                nativeLoader.loadAd(this, this, activityMainBinding4.nativeContainer, adConfig);
                activityMainBinding4 = this.binding;
                if (activityMainBinding4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout = activityMainBinding4.adContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout, "adContainer");
                AdDisplayUtils.showAd(linearLayout);
                break;

            case 3:
                ActivityMainBinding activityMainBinding5 = binding;
                if (activityMainBinding5 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }

                activityMainBinding5.nativeBannerContainer.setTag(getScreen());
                // The config sits in a mutable holder so that the ivDow click listener, which
                // receives this same holder, can later swap in a smaller config.
                // onNativeBannerClicked writes into element for exactly that reason.
                final Ref.ObjectRef<NativeAdConfig> nativeConfigHolder = new Ref.ObjectRef<>();
                // The first banner is sized at 30% of the screen height and flagged large. On a
                // 2400 px tall display that is (int)(2400 * 0.3) = 720 px.
                nativeConfigHolder.element = createNativeBanner(0.3f, true);

                ActivityMainBinding activityMainBinding6 = binding;
                if (activityMainBinding6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                activityMainBinding6.ivDow.setOnClickListener(new NativeBannerClickListener(1, nativeConfigHolder, this));

                LayoutObserver nativeLoader2 = AdManager.getInstance().getNativeAdLoader();
                ActivityMainBinding activityMainBinding7 = binding;
                if (activityMainBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // The config is read back from the holder, not from a local variable, so this load
                // and any later click reload go through the same reference.
                NativeAdConfig adConfig2 = (NativeAdConfig) nativeConfigHolder.element;
                nativeLoader2.loadAd(this, this, activityMainBinding7.nativeBannerContainer, adConfig2);
                break;

            default:
                // Any typeNative other than 2 or 3, including the 0 produced by a missing remote
                // value, loads no ad and only reveals the container.
                ActivityMainBinding activityMainBinding8 = binding;
                if (activityMainBinding8 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                LinearLayout linearLayout1 = activityMainBinding8.adContainer;
                Intrinsics.checkNotNullExpressionValue(linearLayout1, "adContainer");
                AdDisplayUtils.showAd(linearLayout1);
                break;
        }

    }
    /**
     * Stores the full physical display size, which getRealSize reports including system bars, and
     * the notification bar height. Each value is written only when it is non-zero, so a zero
     * reading never overwrites a value saved earlier.
     */
    private final void putSize() {
        Display display = getWindowManager().getDefaultDisplay();
        int[] dimensions = new int[3];
        Point size = new Point();
        display.getRealSize(size);
        dimensions[0] = size.x;
        dimensions[1] = size.y;
        dimensions[2] = PrefsUtils.getNotificationBarHeight(this);
        if (dimensions[0] != 0) {
            PrefsUtils.getPrefs(this).edit().putInt("width_s", dimensions[0]).apply();
        }
        if (dimensions[1] != 0) {
            PrefsUtils.getPrefs(this).edit().putInt("height_s", dimensions[1]).apply();
        }
        if (dimensions[2] != 0) {
            PrefsUtils.getPrefs(this).edit().putInt("noti_s", dimensions[2]).apply();
        }
    }

    /**
     * Attaches MainScreenItemAction with id 4 to the language row.
     */
    private final void startLanguageSetting() {
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ConstraintLayout language = activityMainBinding.settingsPanel.languageRow;
        Intrinsics.checkNotNullExpressionValue(language, "language");
        PrefsUtils.setSafeOnClickListener(language, new MainScreenItemAction(this, 4));
    }

    private final void listenerLayoutRequireCustomize() {
        // The tooltip is scheduled only when the control center is enabled and all three tooltip
        // flags are true. If any one is false, nothing is posted.
        if (PrefsUtils.getPrefs(this).getBoolean("ena_control_center", false) && PrefsUtils.getPrefs(this).getBoolean("add_tooltip_first", false) && PrefsUtils.getPrefs(this).getBoolean("add_tooltip_second", false) && PrefsUtils.getPrefs(this).getBoolean("add_tooltip_three", false)) {
            // Posted 450 ms later on the main looper, so the work runs on the UI thread after the
            // resume pass has finished.
            new Handler(Looper.getMainLooper()).postDelayed(new DelayedTooltipRunnable(this, 0), 450L);
        }
    }

    /**
     * Attaches MainScreenItemAction with id 3 to the rate row.
     */
    private final void rate() {
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ConstraintLayout rate = (ConstraintLayout) activityMainBinding.policyPanel.rate;
        Intrinsics.checkNotNullExpressionValue(rate, "rate");
        PrefsUtils.setSafeOnClickListener(rate, new MainScreenItemAction(this, 3));
    }

    /**
     * Receives the activity explicitly and handles the notification permission result. A denial
     * opens the notification sheet through request code 13 and logs "btn_not_allow_notification".
     * A grant starts the asynchronous FCM token fetch and logs "btn_allow_notification".
     */
    public static void onNotificationPermissionResult(MainActivity mainActivity, boolean isGranted) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        if (!isGranted) {
            mainActivity.handlerRequestPermission(REQUEST_POSTED_NOTIFICATION);
            com.bumptech.glide.AppUtils.logAction(mainActivity, "click", "btn_not_allow_notification", mainActivity.getScreen());
        } else {
            mainActivity.getFirebaseMessagingToken();
            com.bumptech.glide.AppUtils.logAction(mainActivity, "click", "btn_allow_notification", mainActivity.getScreen());
        }
    }

    private final void vibrationSwipeControl() {
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // The stored state is applied before the change listener is attached, so this initial
        // setChecked cannot reach the listener and cause a redundant write or log.
        activityMainBinding.settingsPanel.vibrationSwitch.setChecked(PrefsUtils.getPrefs(this).getBoolean("vibration_control", false));

        ActivityMainBinding activityMainBinding2 = binding;
        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding2.settingsPanel.vibrationSwitch.setOnCheckedChange(new MainActivityCallbacks(this));

        ActivityMainBinding activityMainBinding5 = binding;
        if (activityMainBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // A separate click listener is set on the same switch. onVibrationSwitchClicked, whose
        // signature matches a click, toggles the switch.
        activityMainBinding5.settingsPanel.vibrationSwitch.setOnClickListener(new com.applovin.mediation.nativeAds.ScreenClickListener(this, 6));
    }

    /**
     * Persists the new switch state under "vibration_control" and logs it. For example, turning
     * the switch on logs "btn_vibration_toggle_true".
     */
    public static void onVibrationToggled(MainActivity mainActivity, boolean isChecked) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");

        PrefsUtils.getPrefs(mainActivity).edit().putBoolean("vibration_control", isChecked).apply();

        com.bumptech.glide.AppUtils.logAction(mainActivity, "click", "btn_vibration_toggle_" + isChecked, mainActivity.getScreen());
    }

    /**
     * Flips the vibration switch to its opposite state.
     */
    public static void onVibrationSwitchClicked(MainActivity mainActivity, View view) {
        Intrinsics.checkNotNullParameter(mainActivity, "this$0");
        ActivityMainBinding activityMainBinding = mainActivity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        activityMainBinding.settingsPanel.vibrationSwitch.toggle();
    }

    private final void showDialogExit() {
        // When the remote flag "enable_show_dialog_exit" is off, back finishes the activity
        // immediately and skips the sheet.
        if (!RemoteConfig.getInstance().getBoolean("enable_show_dialog_exit")) {
            finish();
            return;
        }
        ExitAppBottomSheet exitAppBottomSheet = this.exitDialog;
        if (exitAppBottomSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
            throw null;
        }
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // The same ExitAppBottomSheet instance created in onCreate is shown each time, under the
        // tag "exit". onPause and onDestroy dismiss it if it is visible.
        com.bumptech.glide.AppUtils.showDialogSafely(exitAppBottomSheet, supportFragmentManager, "exit");
    }

    /**
     * Attaches MainScreenItemAction with id 5 to the default-record row.
     */
    private final void startRecorderScreen() {
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        ConstraintLayout defaultRecord = activityMainBinding.settingsPanel.defaultRecord;
        Intrinsics.checkNotNullExpressionValue(defaultRecord, "defaultRecord");
        PrefsUtils.setSafeOnClickListener(defaultRecord, new MainScreenItemAction(this, 5));
    }

    /**
     * Runs onShow either directly or after the interstitial. When configInter is false the action
     * runs synchronously on this call. Otherwise the interstitial's show receives an
     * ActivityShowRunnable wrapping onShow, and runShowInterAction invokes the same action. The ad
     * is only preloaded in onCreate when configInter is true.
     */
    final void showInter(final Function0<?> onShow) {
        if (!configInter) {
            onShow.invoke();
        } else {
            AdManager.getInstance().getInterstitialAd().show(this, new ActivityShowRunnable(onShow, 4));
        }
    }

    private final void getFirebaseMessagingToken() {
        // The token request completes asynchronously, and its Task is handed to FcmTokenListener
        // when it finishes.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new FcmTokenListener());
    }

    /**
     * Builds a message for either outcome of the token task. getResult is read only on the success
     * branch, because Task.getResult throws when the task failed.
     */
    public static void onFcmTokenFetched(Task task) {
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            String message = "Fetching FCM registration token failed = " + task.getException() + " ";
            Intrinsics.checkNotNullParameter(message, "message");
            // Index 1 of a fresh stack trace is the frame that called this method.
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            return;
        } else {
            // Get new FCM registration token
            String token = (String) task.getResult();
            String message = "Message Token= " + token + " ";
            Intrinsics.checkNotNullParameter(message, "message");
            StackTraceElement caller = new Throwable().getStackTrace()[1];
            return;
        }
    }

    /**
     * Wires the start toggle to ActionLambda with code 8, passing the toggle view and this
     * activity.
     */
    private final void startPermission() {
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        AppCompatTextView toggleControl = activityMainBinding.startPage.toggleControl;
        Intrinsics.checkNotNull(toggleControl);
        PrefsUtils.setSafeOnClickListener(toggleControl, new ActionLambda(8, toggleControl, this));
    }

    /**
     * Replaces the banner config in the shared holder with a smaller one at 10% of screen height
     * and not flagged large, reloads the banner into nativeBannerContainer, then reveals ivDow. On
     * a 2400 px display the new height is (int)(2400 * 0.1) = 240 px. Because element is
     * overwritten, later readers of the holder see the small config.
     */
    public static void onNativeBannerClicked(final Ref.ObjectRef<NativeAdConfig> nativeConfig, MainActivity ac, View view) {
        Intrinsics.checkNotNullParameter(nativeConfig, "$nativeConfig");
        Intrinsics.checkNotNullParameter(ac, "this$0");
        nativeConfig.element = ac.createNativeBanner(0.1f, false);

        LayoutObserver nativeLoader = AdManager.getInstance().getNativeAdLoader();
        ActivityMainBinding activityMainBinding = ac.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        NativeAdConfig adConfig = (NativeAdConfig) nativeConfig.element;
        nativeLoader.loadAd(ac, ac, activityMainBinding.nativeBannerContainer, adConfig);

        activityMainBinding = ac.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        CardView cr = activityMainBinding.ivDow;
        Intrinsics.checkNotNullExpressionValue(cr, "ivDow");
        AdDisplayUtils.showAd(cr);

    }

    /**
     * Invokes the wrapped action. It has the same effect as the direct call in showInter when
     * interstitials are disabled.
     */
    public static void runShowInterAction(Function0<?> onShow) {
        Intrinsics.checkNotNullParameter(onShow, "$onShow");
        onShow.invoke();
    }

    /**
     * True only when all four conditions hold: "ena_control_center" is enabled, notifications are
     * enabled, Do Not Disturb policy access is granted, and Do Not Disturb is not active.
     * Evaluation stops at the first false.
     */
    public final boolean serviceStart() {
        return PrefsUtils.getPrefs(this).getBoolean("ena_control_center", false)
                && AdDisplayUtils.isNotificationEnabled(this)
                && DoNotDisturbUtil.hasPolicyAccess(this)
                && !DoNotDisturbUtil.isDndActive(this);
    }

    @Override
    public String getScreen() {
        return "home_scr";
    }

    @Override
    public void onCallDismissButton() {
        // Only the full native layout (type 2) is reloaded after the call dialog is dismissed.
        // Banner and default types are left as they are.
        if (typeNative == 2) {
            initAds();

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order below matters. binding must be set before any setup helper, exitDialog before
        // the first pause or back press, and typeNative before onResume calls initAds.
        super.onCreate(savedInstanceState);

        com.bumptech.glide.AppUtils.enableEdgeToEdge(this);

        ActivityMainBinding activityMainBinding = ActivityMainBinding.inflate(getLayoutInflater());
        binding = activityMainBinding;
        setContentView(activityMainBinding.getRoot());

        ConstraintLayout container = (ConstraintLayout) binding.customizeGroup.c;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        AdDisplayUtils.showAd(container);

        configInter = "config_inter_main_screen".length() == 0
                ? false
                : RemoteConfig.getInstance().getBoolean("config_inter_main_screen");

        exitDialog = new ExitAppBottomSheet();

        // The remote long is narrowed to int. Values outside 2 and 3 fall to the default branch in
        // initAds.
        typeNative = (int) RemoteConfig.getInstance().getLong(0L, "main_native_type");

        // Called before the rest of setup, so the system permission dialog can be requested while
        // the screen is still being built.
        checkAndRequestNotificationPermission();

        putSize();

        // Preloads the interstitial only when it will be used, so showInter has an ad to show.
        if (configInter) {
            AdManager.getInstance().getInterstitialAd().load(null);
        }
        // Without saved state, for example on a fresh launch, the flag starts false.
        isDialogNotificationPosted = savedInstanceState != null
                ? savedInstanceState.getBoolean(SHOW_DIALOG_PERMISSION)
                : false;


        startPermission();
        startLanguageSetting();
        startScreenCustomize();
        vibrationSwipeControl();
        setAppVersion();
        goToTermsPolicies();
        startRecorderScreen();
        rate();

        ActivityMainBinding activityMainBinding2 = binding;
        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout nightShift = activityMainBinding2.settingsPanel.nightShift;
        Intrinsics.checkNotNullExpressionValue(nightShift, "nightShift");
        PrefsUtils.setSafeOnClickListener(nightShift, new MainScreenItemAction(this, 2));

        try {
            // An extra of 0 means no request. Any other code is dispatched once here, and onResume
            // separately checks for code 14. An exception from reading the extra is caught and
            // ignored, so bad intent data cannot stop startup.
            int requestCode = getIntent().getIntExtra("request_permission", 0);
            if (requestCode != 0) {
                handlerRequestPermission(requestCode);
            }
        } catch (Exception exception) {

        }

        // Clears the native ad placements used by the start pages.
        AdManager.getInstance().getNativePlacement("start-page").clear();
        AdManager.getInstance().getNativePlacement("start-page-second").clear();

        // Increments the shared run counter and persists the new total to the private
        // "analytic-pref" preferences. It therefore counts home-screen creations, which includes
        // recreations.
        AppRunCounter.getInstance().appRunCount++;

        getSharedPreferences("analytic-pref", MODE_PRIVATE)
                .edit()
                .putInt("app_run_count", AppRunCounter.getInstance().appRunCount)
                .apply();

        ActivityMainBinding activityMainBinding3 = binding;
        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        TextView tvVersion = activityMainBinding3.tvVersion;
        Intrinsics.checkNotNullExpressionValue(tvVersion, "tvVersion");
        // The version label gets a shared static click handler from MainClickListeners.
        PrefsUtils.setSafeOnClickListener(tvVersion, MainClickListeners.onVersionClick);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // The extra is removed from the activity's Intent, which is kept across recreation, so a
        // rebuilt instance or a later onResume will not handle the same request code again.
        clearRequestPermissionExtra();
        ExitAppBottomSheet exitAppBottomSheet = this.exitDialog;
        if (exitAppBottomSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
            throw null;
        }

        // Dismisses the exit sheet only when it is both visible and added, since dismissing a
        // fragment that is not attached to a manager can fail.
        if (exitAppBottomSheet.isVisible()) {
            ExitAppBottomSheet exitAppBottomSheet2 = this.exitDialog;
            if (exitAppBottomSheet2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
                throw null;
            }

            if (exitAppBottomSheet2.isAdded()) {
                ExitAppBottomSheet exitAppBottomSheet3 = this.exitDialog;
                if (exitAppBottomSheet3 != null) {
                    com.bumptech.glide.AppUtils.dismissDialogSafely(exitAppBottomSheet3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
                    throw null;
                }
            }
        }
    }

    /**
     * Called only for configuration changes this activity declares it handles itself. It clears
     * the request extra so the same code is not acted on twice.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        Intrinsics.checkNotNullParameter(newConfig, "newConfig");
        super.onConfigurationChanged(newConfig);

        clearRequestPermissionExtra();
    }

    private void clearRequestPermissionExtra() {
        getIntent().removeExtra("request_permission");
    }

    @Override
    public void onHandleOnBackPressed() {

        // Logs "swipe_quit", then either shows the exit sheet or finishes, depending on remote
        // config.
        com.bumptech.glide.AppUtils.logAction(this, "swipe", "swipe_quit", getScreen());
        showDialogExit();
    }

    /**
     * Dismisses the exit sheet on pause, so it is not left on screen when the user comes back.
     */
    @Override
    public void onPause() {
        super.onPause();

        ExitAppBottomSheet exitAppBottomSheet = this.exitDialog;
        if (exitAppBottomSheet == null) {
            Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
            throw null;
        }

        if (exitAppBottomSheet.isVisible()) {
            ExitAppBottomSheet exitAppBottomSheet2 = this.exitDialog;
            if (exitAppBottomSheet2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
                throw null;
            }

            if (exitAppBottomSheet2.isAdded()) {

                ExitAppBottomSheet exitAppBottomSheet3 = this.exitDialog;
                if (exitAppBottomSheet3 != null) {
                    com.bumptech.glide.AppUtils.dismissDialogSafely(exitAppBottomSheet3);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("exitDialog");
                    throw null;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // The start toggle is repainted on every resume, because the four serviceStart conditions
        // can change while the user is in system settings.
        listenerControlRunning();
        try {
            int intExtra = getIntent().getIntExtra("request_permission", 0);

            // Only request code 14 is handled here. With "tooltip_open_customize" false in the
            // "sharedpreferences" file, the delayed tooltip check runs. With it true,
            // AdDisplayUtils.showAd is applied to customizeGroup.b.
            if (intExtra != 0 && intExtra == LISTENER_ON_GONE_TOOLTIP) {

                boolean openCustomizeScreen = getSharedPreferences("sharedpreferences", MODE_PRIVATE).getBoolean("tooltip_open_customize", false);
                if (!openCustomizeScreen) {
                    listenerLayoutRequireCustomize();
                } else {
                    ActivityMainBinding activityMainBinding = binding;
                    if (activityMainBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }

                    ConstraintLayout root = (ConstraintLayout) activityMainBinding.customizeGroup.b;
                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
                    AdDisplayUtils.showAd(root);
                }
            }
        } catch (Exception exception) {
        }

        // Native ads load once notification permission is settled: either the restored flag is
        // set, or the device is on API 33+ and notifications are allowed. Below API 33 this needs
        // the restored flag.
        if (isDialogNotificationPosted || (Build.VERSION.SDK_INT >= 33 && com.bumptech.glide.CommonUtils.canPostNotifications(this))) {
            initAds();
        }
    }

    /**
     * Builds a style 3 native banner config whose height is a fraction of the current display
     * height, truncated to int. resizeHeight 0.3 is used for the first load and 0.1 after a click.
     * isLargeAd is wrapped in a FlagHolder.
     */
    private final NativeAdConfig createNativeBanner(float resizeHeight, boolean isLargeAd) {
        Integer textColor = getColor(2131099714);

        int textSize = getResources().getDimensionPixelSize(2131166136);

        Integer backgroundColor = getColor(2131099781);

        Integer descriptionColor = getColor(2131099719);

        int height = getResources().getDisplayMetrics().heightPixels;

        return new NativeAdConfig(
                3,
                backgroundColor,
                textColor,
                null,
                (int) (height * resizeHeight),
                false,
                textSize,
                RemoteConfig.getInstance().getString("no_ads_model").length() > 0 || AdManager.getInstance().noAdsEnabled ? 4 : 1,
                "ca-app-pub-0000000000000000/0000000000",
                false,
                0,
                null,
                2131558666,
                0,
                descriptionColor,
                0,
                com.bumptech.glide.AppUtils.getDefaultNoAdsModel(),
                0,
                false,
                new FlagHolder(isLargeAd)
        );
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Intrinsics.checkNotNullParameter(outState, "outState");
        super.onSaveInstanceState(outState);
        // Saves the flag under the literal "show_dialog_permission", which equals
        // SHOW_DIALOG_PERMISSION, so onCreate can restore it after recreation.
        outState.putBoolean("show_dialog_permission", this.isDialogNotificationPosted);
    }

    /**
     * Repaints the start toggle in one of two visual states according to serviceStart. Each state
     * sets a trailing icon, a label string, a text colour and a background, and the two branches
     * differ only in which resource each of those uses.
     */
    public final void listenerControlRunning() {
        if (serviceStart()) {

            ActivityMainBinding activityMainBinding = binding;
            if (activityMainBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding.startPage.toggleControl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231203, 0);

            ActivityMainBinding activityMainBinding2 = binding;
            if (activityMainBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding2.startPage.toggleControl.setText(getString(2131951827));

            ActivityMainBinding activityMainBinding3 = binding;
            if (activityMainBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView toggleControl = activityMainBinding3.startPage.toggleControl;
            Intrinsics.checkNotNullExpressionValue(toggleControl, "toggleControl");
            AdDisplayUtils.applyTextColor(toggleControl, 2131099748);

            ActivityMainBinding activityMainBinding4 = binding;
            if (activityMainBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activityMainBinding4.startPage.toggleControl.setBackgroundResource(2131231019);
        } else {

            ActivityMainBinding activityMainBinding5 = binding;
            if (activityMainBinding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding5.startPage.toggleControl.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231204, 0);

            ActivityMainBinding activityMainBinding6 = binding;
            if (activityMainBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activityMainBinding6.startPage.toggleControl.setText(getString(2131951826));

            ActivityMainBinding activityMainBinding7 = binding;
            if (activityMainBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            AppCompatTextView toggleControl2 = activityMainBinding7.startPage.toggleControl;
            Intrinsics.checkNotNullExpressionValue(toggleControl2, "toggleControl");
            AdDisplayUtils.applyTextColor(toggleControl2, 2131099747);

            ActivityMainBinding activityMainBinding8 = binding;
            if (activityMainBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            activityMainBinding8.startPage.toggleControl.setBackgroundResource(2131231020);
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        // Cleanup runs only when the activity is really finishing. Stops caused by backgrounding
        // keep the permission sheet.
        if (isFinishing()) {
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            if (supportFragmentManager.findFragmentByTag(TAG_DIALOG_PERMISSION) != null) {
                FragmentManager supportFragmentManager2 = getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager2, "getSupportFragmentManager(...)");

                FragmentTransaction beginTransaction = supportFragmentManager2.beginTransaction();
                Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag(TAG_DIALOG_PERMISSION);
                Intrinsics.checkNotNull(findFragmentByTag);
                beginTransaction.remove(findFragmentByTag);
                // Commits with state loss allowed because, after onStop, the instance state may
                // already be saved, and a plain commit would then throw IllegalStateException.
                beginTransaction.commitAllowingStateLoss();
            }
        }
    }

    /**
     * Attaches MainScreenItemAction with id 6 to the customize row on the start page.
     */
    private final void startScreenCustomize() {
        ActivityMainBinding activityMainBinding = binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout customize = activityMainBinding.startPage.customize;
        Intrinsics.checkNotNullExpressionValue(customize, "customize");
        PrefsUtils.setSafeOnClickListener(customize, new MainScreenItemAction(this, 6));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // The window flag and system UI visibility flags are reapplied on every focus change,
        // whether focus was gained or lost.
        getWindow().setFlags(512, 512);
        getWindow().getDecorView().setSystemUiVisibility(4354);
    }

    /**
     * Shows the ad_badge view when isReady is true and hides it with GONE otherwise. A layout
     * without that view is left unchanged.
     */
    public static void applyAdVisibility(boolean isReady, NativeAdView adView, Drawable backgroundDrawable) {
        View adBadge = adView.findViewById(R.id.ad_badge);

        if (isReady) {
            if (adBadge == null) return;
            adBadge.setVisibility(View.VISIBLE);

        } else {
            if (adBadge == null) return;
            adBadge.setVisibility(View.GONE);

        }
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Receives the activity explicitly. It makes customizeGroup.c visible, gives customizeGroup.c
     * and customizeGroup.e shared static click handlers from MainClickListeners, and gives
     * customizeGroup.f a MainScreenItemAction with id 1.
     */
    public static void showCustomizeTooltip(MainActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        ActivityMainBinding activityMainBinding = activity.binding;
        if (activityMainBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout container = (ConstraintLayout) activityMainBinding.customizeGroup.c;
        Intrinsics.checkNotNullExpressionValue(container, "container");
        container.setVisibility(View.VISIBLE);

        ActivityMainBinding activityMainBinding2 = activity.binding;
        if (activityMainBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout container2 = (ConstraintLayout) activityMainBinding2.customizeGroup.c;
        Intrinsics.checkNotNullExpressionValue(container2, "container");
        PrefsUtils.setSafeOnClickListener(container2, MainClickListeners.onContainerClick);

        ActivityMainBinding activityMainBinding3 = activity.binding;
        if (activityMainBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ConstraintLayout ctCustom = (ConstraintLayout) activityMainBinding3.customizeGroup.e;
        Intrinsics.checkNotNullExpressionValue(ctCustom, "ctCustom");
        PrefsUtils.setSafeOnClickListener(ctCustom, MainClickListeners.onCtCustomClick);

        ActivityMainBinding activityMainBinding4 = activity.binding;
        if (activityMainBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        RelativeLayout customize = (RelativeLayout) activityMainBinding4.customizeGroup.f;
        Intrinsics.checkNotNullExpressionValue(customize, "customize");
        PrefsUtils.setSafeOnClickListener(customize, new MainScreenItemAction(activity, 1));
    }

    public final void startControlCenterService(Context context) {
        // Starts NotificationService with the extra "data_id_notification" set to 11, using the
        // context passed in rather than this activity.
        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("data_id_notification", 11);
        context.startService(intent);
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so the original throwable is thrown
        // unchanged. Because the method's declared return type is RuntimeException, a caller can
        // write "throw sneakyThrow(t)" to satisfy the compiler's flow checks, even though that
        // outer throw never executes.
        throw (T) thrown;
    }
}
