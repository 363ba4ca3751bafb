/*
 * Shows a night-shift settings screen with two switches, a start time, an end time and a progress
 * slider, and stores the user's choices in shared preferences. onCreate inflates the layout, looks
 * up each required view by id and builds the binding from them. setUpScreen then loads the ad,
 * reads the launch code, builds the slider, shows the saved times and installs the listeners. The
 * static entry points near the top forward listener callbacks to private handlers, which write
 * preferences, start the notification service or reschedule through NightShiftScheduler. The
 * binding must be set before any handler runs, and the state field read at launch decides where
 * the back action leads.
 */
package com.calrinia.galnovio.screen.activity;

import android.annotation.SuppressLint;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.AppUtils;
import com.bumptech.glide.CommonUtils;
import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;
import com.calrinia.galnovio.controlcenter.custom.CustomSwitch;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.PrefsUtils;
import app.binding.NightShiftBinding;
import app.layout.NativeAdConfig;
import app.layout.LayoutObserver;
import kotlin.jvm.internal.Ref;
import scheduler.NightShiftScheduler;
import app.datastore.NightShiftUpdater;
import app.util.DeviceActions;
import app.widget.SeekBarLayout;

import java.text.SimpleDateFormat;
import java.time.LocalTime;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public final class NightShiftActivity extends BasesActivity {
    /**
     * Holds the views found in onCreate. It stays null until every required view is found, and
     * most readers throw an uninitialized-property exception while it is still null.
     */
    private NightShiftBinding binding;

    /**
     * Slider position, read in initView from the 'color_night_shift_progress' key with a default
     * of 0 and then pushed into the slider. The getter and setter below let other code read or
     * replace it.
     */
    private long currentProgress;
    /**
     * Created in setUpScreen and added to the scroll view. initView and initViewClicked both read
     * it, so they must run after it is created or they throw.
     */
    private SeekBarLayout layoutSeeBar;
    /**
     * Starts at the same default that initView passes when reading the 'color_night_shift'
     * preference, and is replaced there by the stored value if one exists.
     */
    private int originalColor = Color.parseColor("#40ffd925");

    /**
     * Launch code from the 're_open_night_shift_screen' extra, or -1 when the extra is absent. It
     * stays 0 if getIntent returned null. backPress compares it with 112.
     */
    private int state;

    /**
     * Both hold 'HH:mm' strings. setUpScreen replaces the empty initial values with stored ones,
     * defaulting to 22:00 and 07:00, before any parse, and the time-set handlers overwrite them
     * later.
     */
    private String startTime = "";
    private String endTime = "";

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreen() {
        return "night_shift_scr";
    }

    // Entry points used by the listener classes of this package.
    public static void onEndTimeClick(NightShiftActivity activity, View view) {
        onEndTimeClicked(activity, view);
    }

    public static void onScheduleSwitchStateChanged(NightShiftActivity activity, boolean enabled) {
        onScheduleToggled(activity, enabled);
    }

    public static void onSwitchStateChanged(NightShiftActivity activity, boolean enabled) {
        onNightShiftToggled(activity, enabled);
    }

    public static void onScheduleRowClick(NightShiftActivity activity, View view) {
        onScheduleSwitchClicked(activity, view);
    }

    /**
     * The hour and minute come straight from the picker callback and are forwarded unchanged.
     */
    public static void onEndTimeSet(NightShiftActivity activity, TimePicker timePicker, int hour, int minute) {
        applyEndTime(activity, timePicker, hour, minute);
    }

    public static void onStartTimeSet(NightShiftActivity activity, TimePicker timePicker, int hour, int minute) {
        applyStartTime(activity, timePicker, hour, minute);
    }

    public static void onEnableRowClick(NightShiftActivity activity, View view) {
        onNightShiftSwitchClicked(activity, view);
    }

    public static void onBackClick(NightShiftActivity activity, View view) {
        onBackClicked(activity, view);
    }

    public static void onStartTimeClick(NightShiftActivity activity, View view) {
        onStartTimeClicked(activity, view);
    }

    /**
     * Sets both switches from the stored 'scheduled' and 'night_shift' flags, each defaulting to
     * false. It runs from initViewClicked and again on every resume, so values stored while the
     * screen was away are shown.
     */
    private final void listenerButtonEnable() {
        NightShiftBinding nightShiftBinding = this.binding;
        NightShiftBinding nightShiftBinding2 = null;
        if (nightShiftBinding == null) {
            // Throws Kotlin's uninitialized-property exception. The throw null after it is never
            // reached and only ends the branch for the compiler.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding.scheduleSwitch.setChecked(PrefsUtils.getPreferences(this).getBoolean("scheduled", false));
        NightShiftBinding nightShiftBinding3 = this.binding;
        if (nightShiftBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding2 = nightShiftBinding3;
        nightShiftBinding2.nightShiftSwitch.setChecked(PrefsUtils.getPreferences(this).getBoolean("night_shift", false));
    }

    /**
     * Chooses the opacity of the start and end time rows: both are fully opaque when scheduling is
     * on, and both are dimmed to half otherwise.
     */
    private final void listenerViewTime() {
        NightShiftBinding nightShiftBinding = this.binding;
        NightShiftBinding nightShiftBinding2 = null;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both conditions must hold: the switch value compares equal to Boolean.TRUE, so a null
        // checked value counts as off, and the stored 'scheduled' flag is true.
        if (Intrinsics.areEqual(nightShiftBinding.scheduleSwitch.checked, Boolean.TRUE) && PrefsUtils.getPreferences(this).getBoolean("scheduled", false)) {
            NightShiftBinding nightShiftBinding3 = this.binding;
            if (nightShiftBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            nightShiftBinding3.startTimeLayout.setAlpha(1.0f);
            NightShiftBinding nightShiftBinding4 = this.binding;
            if (nightShiftBinding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            nightShiftBinding2 = nightShiftBinding4;
            nightShiftBinding2.endTimeLayout.setAlpha(1.0f);
            return;
        }
        NightShiftBinding nightShiftBinding5 = this.binding;
        if (nightShiftBinding5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding5.startTimeLayout.setAlpha(0.5f);
        NightShiftBinding nightShiftBinding6 = this.binding;
        if (nightShiftBinding6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding2 = nightShiftBinding6;
        nightShiftBinding2.endTimeLayout.setAlpha(0.5f);
    }

    /**
     * Loads the stored color and progress and applies the progress to the slider. It must run
     * after setUpScreen has created layoutSeeBar.
     */
    private final void initView() {
        SharedPreferences prefs = PrefsUtils.getPreferences(this);
        this.originalColor = prefs.getInt("color_night_shift", Color.parseColor("#40ffd925"));
        // Read directly from the 'sharedpreferences' file in private mode rather than through
        // PrefsUtils, with a default of 0. The int widens into the long field.
        this.currentProgress = getSharedPreferences("sharedpreferences", 0).getInt("color_night_shift_progress", 0);

        NightShiftBinding b = this.binding;
        if (b == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Lets the scroll view stretch its child to fill the viewport when the content is shorter
        // than the screen.
        b.scrollView.setFillViewport(true);

        SeekBarLayout seekLayout = this.layoutSeeBar;
        if (seekLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutSeeBar");
            throw null;
        }
        seekLayout.seekBar.setCurrentProgress(this.currentProgress);
    }

    /**
     * Loads a large native ad into the ad container only when the remote flag
     * 'config_native_screen_night_shift' is true. Otherwise the container is left as inflated.
     */
    private final void initAds() {
        if (RemoteConfig.getInstance().getBoolean("config_native_screen_night_shift")) {
            NightShiftBinding nightShiftBinding = this.binding;
            if (nightShiftBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The container carries the screen name as its tag before the loader receives it.
            nightShiftBinding.adContainer.setTag(getScreen());
            LayoutObserver adLoader = AdManager.getInstance().getNativeAdLoader();
            NightShiftBinding nightShiftBinding2 = this.binding;
            if (nightShiftBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            NativeAdConfig nativeAdConfig = AppUtils.getLargeNativeConfig(this);
            adLoader.loadNativeAd(this, this, nightShiftBinding2.adContainer, nativeAdConfig);
        }
    }

    /**
     * Restores the switch states first, then gives each switch a checked-change listener and a
     * click listener, and finally attaches a slider listener.
     */
    private final void initViewClicked() {
        listenerButtonEnable();
        NightShiftBinding nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding.scheduleSwitch.setOnCheckedChange(new NightShiftSwitchListener(this, 0));
        nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding.scheduleSwitch.setOnClickListener(new NightShiftClickListener(this, 0));
        nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding.nightShiftSwitch.setOnCheckedChange(new NightShiftSwitchListener(this, 1));
        nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding.nightShiftSwitch.setOnClickListener(new NightShiftClickListener(this, 1));

        // A fresh IntRef, starting at 0, is handed to the slider listener together with this
        // activity.
        Ref.IntRef progressRef = new Ref.IntRef();
        SeekBarLayout seekBarLayout = this.layoutSeeBar;
        if (seekBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutSeeBar");
            throw null;
        }

        NightShiftSliderListener listener = new NightShiftSliderListener(progressRef, this);
        seekBarLayout.seekBar.setOnSeekBarChangeListener(listener);
    }

    @Override
    @SuppressLint("SetTextI18n")
    public void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            AppUtils.enableEdgeToEdge(this);
            // Inflated with no parent and without attaching. The root is later cast to
            // ConstraintLayout and passed to setContentView.
            View view = getLayoutInflater().inflate(2131558438, null, false);
            int missingId = 2131361891;
            FrameLayout adContainer = (FrameLayout) DeviceActions.findViewByIdRecursive(2131361891, view);
            if (adContainer != null) {
                missingId = 2131362005;
                AppCompatImageView backButton = (AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362005, view);
                if (backButton != null) {
                    missingId = 2131362380;
                    AppCompatImageView endTimeButton = (AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362380, view);
                    if (endTimeButton != null) {
                        missingId = 2131362381;
                        AppCompatImageView startTimeButton = (AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362381, view);
                        if (startTimeButton != null) {
                            missingId = 2131362385;
                            // This lookup and the two LinearLayout lookups below only check that
                            // the view is present. Those views are not stored in the binding.
                            if ((AppCompatTextView) DeviceActions.findViewByIdRecursive(2131362385, view) != null) {
                                missingId = 2131362396;
                                LinearLayout endTimeLayout = (LinearLayout) DeviceActions.findViewByIdRecursive(2131362396, view);
                                if (endTimeLayout != null) {
                                    missingId = 2131362397;
                                    LinearLayout startTimeLayout = (LinearLayout) DeviceActions.findViewByIdRecursive(2131362397, view);
                                    if (startTimeLayout != null) {
                                        missingId = 2131362421;
                                        if ((LinearLayout) DeviceActions.findViewByIdRecursive(2131362421, view) != null) {
                                            missingId = 2131362422;
                                            if ((LinearLayout) DeviceActions.findViewByIdRecursive(2131362422, view) != null) {
                                                missingId = 2131362423;
                                                CustomScrollView scrollView = (CustomScrollView) DeviceActions.findViewByIdRecursive(2131362423, view);
                                                if (scrollView != null) {
                                                    missingId = 2131362897;
                                                    CustomSwitch nightShiftSwitch = (CustomSwitch) DeviceActions.findViewByIdRecursive(2131362897, view);
                                                    if (nightShiftSwitch != null) {
                                                        missingId = 2131362898;
                                                        CustomSwitch scheduleSwitch = (CustomSwitch) DeviceActions.findViewByIdRecursive(2131362898, view);
                                                        if (scheduleSwitch != null) {
                                                            missingId = 2131362954;
                                                            TextView endTimeText = (TextView) DeviceActions.findViewByIdRecursive(2131362954, view);
                                                            if (endTimeText != null) {
                                                                missingId = 2131362955;
                                                                TextView startTimeText = (TextView) DeviceActions.findViewByIdRecursive(2131362955, view);
                                                                if (startTimeText != null) {
                                                                    ConstraintLayout root = (ConstraintLayout) view;
                                                                    this.binding = new NightShiftBinding(root, adContainer, backButton,
                                                                            endTimeButton, startTimeButton, endTimeLayout, startTimeLayout,
                                                                            scrollView, nightShiftSwitch, scheduleSwitch, endTimeText,
                                                                            startTimeText);
                                                                    setContentView(root);
                                                                    setUpScreen();
                                                                    return;
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Reached when any lookup returned null. For example, if the ad container is found but
            // the back button is not, missingId still holds the back button's id and its resource
            // name appears in the message.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Remainder of onCreate once the binding has been created.
    private void setUpScreen() throws Exception {
        this.initAds();

        Intent intent = this.getIntent();
        if (intent != null) {
            this.state = intent.getIntExtra("re_open_night_shift_screen", -1);
        }

        // The slider layout is built in code: it is given the scroll view, a title, a maximum of
        // 100 and no divider, and is then added to the scroll view before initView sets its
        // progress.
        this.layoutSeeBar = new SeekBarLayout(this);
        SeekBarLayout seekBarLayout = this.layoutSeeBar;

        NightShiftBinding nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        seekBarLayout.setSv(nightShiftBinding.scrollView);

        seekBarLayout = this.layoutSeeBar;
        if (seekBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutSeeBar");
            throw null;
        }
        seekBarLayout.setTitle(2131951830);

        seekBarLayout = this.layoutSeeBar;
        if (seekBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutSeeBar");
            throw null;
        }
        seekBarLayout.seekBar.setMaxProgress(100L);

        seekBarLayout = this.layoutSeeBar;
        if (seekBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutSeeBar");
            throw null;
        }
        seekBarLayout.setShowDivider(false);

        nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        seekBarLayout = this.layoutSeeBar;
        if (seekBarLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("layoutSeeBar");
            throw null;
        }
        nightShiftBinding.scrollView.addView(seekBarLayout);

        // The defaults 22:00 and 07:00 apply when nothing has been saved.
        this.startTime = PrefsUtils.getPreferences(this).getString("time_from", "22:00");
        this.endTime = PrefsUtils.getPreferences(this).getString("time_to", "07:00");
        nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding.startTimeText.setText(this.startTime);

        // An extra string is appended to the end label when the end time is earlier than the
        // start. For example, start 22:00 and end 07:00 shows '07:00 ' plus that string, while
        // start 01:00 and end 07:00 shows just '07:00'. API 26 and later compare LocalTime values;
        // older versions compare Dates parsed with 'HH:mm'.
        if (Build.VERSION.SDK_INT >= 26) {
            LocalTime endTime = LocalTime.parse(this.endTime);
            if (endTime.isBefore(LocalTime.parse(this.startTime))) {
                nightShiftBinding = this.binding;
                if (nightShiftBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nightShiftBinding.endTimeText.setText(this.endTime + " " + this.getContext().getString(2131952209));
            } else {
                nightShiftBinding = this.binding;
                if (nightShiftBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                nightShiftBinding.endTimeText.setText(this.endTime);
            }
        } else {
            // Both strings parse onto the same day, so before() compares only the times of day. If
            // endTimeDate were null, the end label would keep its layout text.
            SimpleDateFormat dateFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
            Date startTimeDate = dateFormat.parse(this.startTime);
            Date endTimeDate = dateFormat.parse(this.endTime);
            if (endTimeDate != null) {
                if (endTimeDate.before(startTimeDate)) {
                    nightShiftBinding = this.binding;
                    if (nightShiftBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nightShiftBinding.endTimeText.setText(this.endTime + " " + this.getContext().getString(2131952209));
                } else {
                    nightShiftBinding = this.binding;
                    if (nightShiftBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    nightShiftBinding.endTimeText.setText(this.endTime);
                }
            }
        }

        nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The on-screen back arrow and the system back action both end in backPress.
        nightShiftBinding.backButton.setOnClickListener(new NightShiftClickListener(this, 2));
        // Order matters here: initView and initViewClicked read layoutSeeBar, which exists only
        // from this point on.
        this.initView();
        this.initViewClicked();

        nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding.startTimeButton.setOnClickListener(new NightShiftClickListener(this, 3));

        nightShiftBinding = this.binding;
        if (nightShiftBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        nightShiftBinding.endTimeButton.setOnClickListener(new NightShiftClickListener(this, 4));
    }

    @Override
    public void onHandleOnBackPressed() {
        this.backPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The screen is marked active even on pause. It is marked inactive only in onStop,
        // onDestroy and onDetachedFromWindow.
        PrefsUtils.setScreenActive(this, true);
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-applies the row opacity and the switch states from preferences each time the screen
        // returns to the front.
        this.listenerViewTime();
        this.listenerButtonEnable();
        PrefsUtils.setScreenActive(this, true);
    }

    @Override
    public void onStop() {
        super.onStop();
        PrefsUtils.setScreenActive(this, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the launch code extra from this activity's intent.
        clearRequestExtra();
        PrefsUtils.setScreenActive(this, false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            PrefsUtils.setScreenActive(this, true);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        PrefsUtils.setScreenActive(this, false);
    }

    /**
     * Works out whether scheduling should be active. The result is true only when isChecked is
     * true and both stored 'time_from' and 'time_to' strings are non-empty; the defaults 22:00 and
     * 07:00 count as non-empty. The result goes to a NightShiftUpdater built with this activity
     * and 9.
     */
    private final void updateNighShift(boolean isChecked) {
        Handler handler = NightShiftScheduler.handler;
        boolean isScheduled = false;
        if (isChecked) {
            String timeFrom = PrefsUtils.getPreferences(this).getString("time_from", "22:00");
            // Throws if the stored string is null, so a stored null fails here instead of at
            // length().
            Intrinsics.checkNotNullExpressionValue(timeFrom, "getTimeFrom(...)");
            if (timeFrom.length() > 0) {
                String timeTo = PrefsUtils.getPreferences(this).getString("time_to", "07:00");
                Intrinsics.checkNotNullExpressionValue(timeTo, "getTimeTo(...)");
                if (timeTo.length() > 0) {
                    isScheduled = true;
                }
            }
        }
        new NightShiftUpdater(this, 9).invoke(isScheduled);
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private final void showStartTimePickerDialog() {
        // Opens a 24-hour picker preset to the current time of day, not to the stored start time.
        // The chosen value comes back through NightShiftTimeListener.
        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        TimePickerDialog startTimePickerDialog = new TimePickerDialog(
                this,
                new NightShiftTimeListener(this, 0), // 0 = start time
                hour,
                minutes,
                true
        );

        startTimePickerDialog.show();
    }

    private static final void onBackClicked(NightShiftActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.backPress();
    }

    /**
     * Opens the start picker, after logging the click, only when the schedule switch reads TRUE.
     * Otherwise it shows a toast asking for schedule mode. A null binding throws.
     */
    private static final void onStartTimeClicked(NightShiftActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        NightShiftBinding binding = activity.binding;

        if (binding != null) {
            if (Intrinsics.areEqual(binding.scheduleSwitch.checked, Boolean.TRUE)) {
                AppUtils.logAction(
                        activity,
                        "click",
                        "btn_change_time_start",
                        activity.getScreen()
                );

                activity.showStartTimePickerDialog();
            } else {
                CommonUtils.showToast(activity, 0, "Please turn on schedule mode!");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    /**
     * Same gate as onStartTimeClicked, but it logs 'btn_change_time_end' and opens the end picker.
     */
    private static final void onEndTimeClicked(NightShiftActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");

        NightShiftBinding binding = activity.binding;

        if (binding != null) {
            if (Intrinsics.areEqual(binding.scheduleSwitch.checked, Boolean.TRUE)) {
                AppUtils.logAction(
                        activity,
                        "click",
                        "btn_change_time_end",
                        activity.getScreen()
                );

                activity.showEndTimePickDialog();
            } else {
                CommonUtils.showToast(activity, 0, "Please turn on schedule mode!");
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }
    }

    @SuppressLint({"SetTextI18n", "DefaultLocale"})
    private final void showEndTimePickDialog() {
        // Also preset to the current time and shown in 24-hour format.
        Calendar calendar = Calendar.getInstance();

        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minutes = calendar.get(Calendar.MINUTE);

        TimePickerDialog endTimePickerDialog = new TimePickerDialog(
                this,
                new NightShiftTimeListener(this, 1), // 1 = end time
                hour,
                minutes,
                true
        );

        endTimePickerDialog.show();
    }

    /**
     * Formats the picked values as zero-padded 'HH:mm', so hour 7 and minute 5 give '07:05'. It
     * stores that as endTime, relabels the end row against the current start, reschedules, and
     * then recomputes the schedule state from the schedule switch. Parse exceptions are rethrown
     * through sneakyThrow.
     */
    private static final void applyEndTime(NightShiftActivity activity, TimePicker timePicker, int hour, int minute) {
        try {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(timePicker, "<anonymous parameter 0>");

            String time = String.format("%02d:%02d", hour, minute);
            activity.endTime = time;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalTime endTime = LocalTime.parse(time);
                LocalTime startTime = LocalTime.parse(activity.startTime);

                if (endTime.isBefore(startTime)) {
                    activity.binding.endTimeText.setText(activity.endTime + " "
                            + activity.getContext().getString(2131952209));
                } else {
                    activity.binding.endTimeText.setText(activity.endTime);
                }
            } else {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

                Date startDate = format.parse(activity.startTime);
                Date endDate = format.parse(activity.endTime);

                if (endDate != null) {
                    if (endDate.before(startDate)) {
                        activity.binding.endTimeText.setText(activity.endTime
                                + " " + activity.getContext().getString(2131952209));
                    } else {
                        activity.binding.endTimeText.setText(activity.endTime);
                    }
                }
            }

            Handler handler = NightShiftScheduler.handler;
            // Reschedules with the in-memory start and end strings before updating the schedule
            // state.
            NightShiftScheduler.schedule(activity, activity.startTime, activity.endTime);
            activity.updateNighShift(activity.binding.scheduleSwitch.checked.booleanValue());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Same flow as applyEndTime, but for the start. The end label is recomputed as well, because
     * moving the start can change whether the end falls earlier. For example, with the end at
     * 07:00, moving the start from 22:00 to 06:00 drops the appended string.
     */
    private static final void applyStartTime(NightShiftActivity activity, TimePicker timePicker, int hour, int minute) {
        try {
            Intrinsics.checkNotNullParameter(activity, "this$0");
            Intrinsics.checkNotNullParameter(timePicker, "<anonymous parameter 0>");

            String selectedTime = String.format("%02d:%02d", hour, minute);
            activity.startTime = selectedTime;

            activity.binding.startTimeText.setText(selectedTime);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                LocalTime endTime = LocalTime.parse(activity.endTime);
                LocalTime startTime = LocalTime.parse(activity.startTime);

                if (endTime.isBefore(startTime)) {
                    activity.binding.endTimeText.setText(activity.endTime + " "
                            + activity.getContext().getString(2131952209));
                } else {
                    activity.binding.endTimeText.setText(activity.endTime);
                }
            } else {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm", Locale.getDefault());

                Date startDate = format.parse(activity.startTime);
                Date endDate = format.parse(activity.endTime);

                if (endDate != null) {
                    if (endDate.before(startDate)) {
                        activity.binding.endTimeText.setText(activity.endTime
                                + " " + activity.getContext().getString(2131952209));
                    } else {
                        activity.binding.endTimeText.setText(activity.endTime);
                    }
                }
            }

            Handler handler = NightShiftScheduler.handler;
            NightShiftScheduler.schedule(activity, activity.startTime, activity.endTime);
            activity.updateNighShift(activity.binding.scheduleSwitch.checked.booleanValue());
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * A tap on the row flips the night-shift switch.
     */
    private static final void onNightShiftSwitchClicked(NightShiftActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NightShiftBinding binding = activity.binding;
        binding.nightShiftSwitch.toggle();
    }

    /**
     * Applies the change only when the 'ena_control_center' flag is true. It then stores
     * 'night_shift', logs the click and starts NotificationService with 'data_id_notification' set
     * to 13. Otherwise it forces the switch off and shows a toast, and the stored flag is left
     * unchanged.
     */
    private static final void onNightShiftToggled(NightShiftActivity activity, boolean enabled) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences pref = activity.getSharedPreferences("sharedpreferences", 0);
        if (pref.getBoolean("ena_control_center", false)) {
            SharedPreferences.Editor editor = PrefsUtils.getPreferences(activity).edit();
            editor.putBoolean("night_shift", enabled).apply();
            AppUtils.logAction(activity, "click", "btn_enable_night_shift_" + enabled, activity.getScreen());
            Intent intent = new Intent(activity, NotificationService.class);
            intent.putExtra("data_id_notification", 13);
            activity.startService(intent);
        } else {
            NightShiftBinding binding = activity.binding;
            binding.nightShiftSwitch.setChecked(Boolean.FALSE);
            CommonUtils.showToast(activity, 0, "Please enable Control Center first!");
        }

    }

    private static final void onScheduleSwitchClicked(NightShiftActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        NightShiftBinding binding = activity.binding;
        // A tap on the row flips the schedule switch.
        binding.scheduleSwitch.toggle();
    }

    /**
     * Uses the same 'ena_control_center' gate. When the flag is set, it stores the schedule flag,
     * logs the click, updates the scheduler state and redraws the row opacity. When it is not, it
     * resets the switch to off with a toast and stores nothing.
     */
    private static final void onScheduleToggled(NightShiftActivity activity, boolean enabled) {
        Intrinsics.checkNotNullParameter(activity, "this$0");
        SharedPreferences pref = activity.getSharedPreferences("sharedpreferences", 0);
        if (pref.getBoolean("ena_control_center", false)) {
            PrefsUtils.setScheduled(activity, enabled);
            AppUtils.logAction(activity, "click", "btn_enable_schedule_night_shift_" + enabled, activity.getScreen());
            activity.updateNighShift(enabled);
            activity.listenerViewTime();
        } else {
            NightShiftBinding binding = activity.binding;
            binding.scheduleSwitch.setChecked(Boolean.FALSE);
            CommonUtils.showToast(activity, 0, "Please enable Control Center first!");
        }

    }

    /**
     * With launch code 112 it starts MainActivity with the flags below and then finishes. Any
     * other code, including -1 when the extra was missing, just finishes.
     */
    private final void backPress() {
        if (this.state == 112) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.addFlags(268468224);
            this.startActivity(intent);
            this.finish();
        } else {
            this.finish();
        }

    }

    private final void clearRequestExtra() {
        this.getIntent().removeExtra("re_open_night_shift_screen");
    }

    /**
     * These accessors only read or replace the fields. They neither write preferences nor move the
     * slider.
     */
    public final long getCurrentProgress() {
        return this.currentProgress;
    }

    public final int getOriginalColor() {
        return this.originalColor;
    }

    public final void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    public final void setOriginalColor(int originalColor) {
        this.originalColor = originalColor;
    }

    // Rethrows checked exceptions (e.g. from date parsing) without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked, so the throwable passes through as is and no value is ever
        // returned. Callers write 'throw sneakyThrow(...)' only to satisfy the compiler.
        throw (T) thrown;
    }
}
