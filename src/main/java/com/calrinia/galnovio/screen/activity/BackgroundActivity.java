/*
 * Runs a settings screen where the user chooses between an image background and a transparent one,
 * toggles blur, and may see banner and interstitial ads. onCreate inflates the layout, binds each
 * required view by ID into an ActivityBackgroundBinding, reads two remote ad flags, then wires
 * listeners and renders the current state. Preferences are the shared state: "wallpaper_ct"
 * decides which option looks selected, "ena_blur" sets the switch, and "save_bg_success" controls
 * the applied-success message and the result returned on back. onResume re-reads these keys so
 * changes made on other screens appear when the user returns. All view access goes through the
 * binding field, so nothing may touch views before onCreate assigns it.
 */
package com.calrinia.galnovio.screen.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.controlcenter.custom.CustomSwitch;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.PrefsUtils;
import app.handlers.ActionLambda;
import display.AdDisplayUtils;
import callbacks.NightShiftCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import databinding.ActivityBackgroundBinding;
import holders.BackgroundViews;
import app.util.DeviceActions;
import banner.BannerAdsManager;
import ads.config.AdManager;
import ads.config.RemoteConfig;

/**
 * Overrides getScreen, getContext and onHandleOnBackPressed from BasesActivity on top of the usual
 * lifecycle callbacks.
 */
public final class BackgroundActivity extends BasesActivity {
    /**
     * Assigned once in onCreate after every required view is found; each accessor checks it for
     * null and throws UninitializedPropertyAccessException naming "binding", so any call before
     * that assignment fails loudly.
     */
    private ActivityBackgroundBinding binding;
    /**
     * Read from RemoteConfig in onCreate; initAds loads a banner only when this is true.
     */
    private boolean configBanner;
    /**
     * Read from RemoteConfig in onCreate; when true the interstitial is preloaded there, and
     * showInter routes its action through the ad instead of running it directly.
     */
    boolean configInter;
    /**
     * Refreshed from "save_bg_success" on every onResume; back navigation returns a result to the
     * caller only when it is true.
     */
    public boolean stateSaveBackground;

    // Entry points for the listener classes, which cannot reach the private lambda bodies.
    public static void onBlurCheckedChange(BackgroundActivity activity, boolean checked) {
        applyBlurChange(activity, checked);
    }

    /**
     * Shows the stored blur choice, default on when "ena_blur" was never written, then attaches
     * the change and click listeners.
     */
    private final void handleSwitchBlur() {
        ActivityBackgroundBinding activityBackgroundBinding = this.binding;
        if (activityBackgroundBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        Boolean blurEnabled = PrefsUtils.getPrefs(this).getBoolean("ena_blur", true);
        // The checked state is set before the listener below is registered, so this initial sync
        // cannot reach that listener or re-save the value.
        activityBackgroundBinding.blurSwitch.setChecked(blurEnabled);
        ActivityBackgroundBinding activityBackgroundBinding2 = this.binding;
        if (activityBackgroundBinding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        NightShiftCallback checkedListener = new NightShiftCallback(this, 7);
        activityBackgroundBinding2.blurSwitch.setOnCheckedChange(checkedListener);

        ActivityBackgroundBinding activityBackgroundBinding3 = this.binding;
        if (activityBackgroundBinding3 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        // A click on the switch is routed through toggleBlurSwitch, which flips the switch state
        // instead of relying on the view's own click handling.
        View.OnClickListener clickListener = view -> onBlurSwitchClick(this, view);
        activityBackgroundBinding3.blurSwitch.setOnClickListener(clickListener);
    }

    /**
     * Persists the new blur choice, asks NotificationService to act on it, re-renders the option
     * views, and logs an analytics event such as "btn_blur_background_true".
     */
    private static final void applyBlurChange(BackgroundActivity this$0, boolean checked) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        PrefsUtils.getPrefs(this$0).edit().putBoolean("ena_blur", checked).apply();

        Intent intent = new Intent(this$0, NotificationService.class);
        // The service reads this extra to decide which work to do, so the key and value must match
        // what NotificationService expects.
        intent.putExtra("data_id_notification", 23);
        this$0.startService(intent);

        // Re-renders so the option highlights and the enabled state of the blur controls match the
        // saved preferences after the change.
        this$0.loadStateBackground();

        com.bumptech.glide.AppUtils.logAction(this$0, "click", "btn_blur_background_" + checked, this$0.getScreen());
    }

    /**
     * Reached from the click listener set in handleSwitchBlur; toggle flips the current checked
     * state.
     */
    private static final void toggleBlurSwitch(BackgroundActivity this$0, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        ActivityBackgroundBinding binding = this$0.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        binding.blurSwitch.toggle();
    }

    /**
     * Gives outside classes access to the private runOnShow, which checks the action for null and
     * then runs it.
     */
    public static void invokeOnShow(Function0 onShow) {
        runOnShow(onShow);
    }

    /**
     * Does nothing when configBanner is false, so the ad container stays empty.
     */
    private final void initAds() {
        if (this.configBanner) {
            ActivityBackgroundBinding activityBackgroundBinding = this.binding;
            if (activityBackgroundBinding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            // Tags the container with the screen name "background_scr", alongside the
            // "background-screen" placement passed to loadBanner below.
            activityBackgroundBinding.adContainer.setTag(getScreen());
            BannerAdsManager bannerAd = AdManager.getInstance().getBanner();
            ActivityBackgroundBinding activityBackgroundBinding2 = this.binding;
            if (activityBackgroundBinding2 == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            bannerAd.loadBanner(this, activityBackgroundBinding2.adContainer, "background-screen");
        }
    }

    /**
     * Public wrapper so the delayed runnable in listenerBg reaches the private
     * hideAppliedAndReset.
     */
    public static void hideAppliedSuccess(AppCompatTextView view, BackgroundActivity activity) {
        hideAppliedAndReset(view, activity);
    }

    public static void onBlurSwitchClick(BackgroundActivity activity, View view) {
        toggleBlurSwitch(activity, view);
    }

    /**
     * Shows the "background applied" message when the "save_bg_success" flag in the
     * "sharedpreferences" file is true, and hides it otherwise.
     */
    private final void listenerBg() {
        try {
            SharedPreferences prefs = getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE);
            boolean saveSuccess = prefs.getBoolean("save_bg_success", false);
            if (saveSuccess) {
                ActivityBackgroundBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                View view = binding.backgroundAppliedSuccess;

                view.setVisibility(View.VISIBLE);

                // Posting to the main looper keeps the hide on the UI thread; 3500 ms later
                // hideAppliedAndReset hides the view and clears the applied flag.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(() -> hideAppliedSuccess((AppCompatTextView) view, this), 3500L);

                // A separate click action is attached to the message view as well, so it can be
                // handled before the timed hide runs.
                PrefsUtils.setClickListener(view, new ActionLambda(6, view, this));
            } else {
                ActivityBackgroundBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView backgroundAppliedSuccess = binding.backgroundAppliedSuccess;

                AdDisplayUtils.hideView(backgroundAppliedSuccess);
            }
        } catch (Exception e) {
            ActivityBackgroundBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            AppCompatTextView backgroundAppliedSuccess = binding.backgroundAppliedSuccess;

            AdDisplayUtils.hideView(backgroundAppliedSuccess);
        }
    }

    /**
     * Hides the message and writes the applied flag back to false, so the message is not shown
     * again on the next onResume unless another save sets the flag.
     */
    private static final void hideAppliedAndReset(AppCompatTextView view, BackgroundActivity actionGlobal) {
        Intrinsics.checkNotNullParameter(view, "$this_apply");
        Intrinsics.checkNotNullParameter(actionGlobal, "this$0");
        AdDisplayUtils.hideView(view);
        PrefsUtils.setBackgroundApplied(actionGlobal, false);
    }

    /**
     * Chooses the preview image from two stored wallpaper strings and the "state_wall" mode, which
     * defaults to 3.
     */
    private final void loadBackgroundPreview() {
        boolean isApiEmpty = PrefsUtils.getWallpaperAPI(this).length() == 0;
        boolean isGalleryEmpty = PrefsUtils.getWallpaperGallery(this).length() == 0;
        int stateWall = getSharedPreferences("sharedpreferences", Context.MODE_PRIVATE)
                .getInt("state_wall", 3);

        // When both stored strings are empty there is nothing to show, so the preview is cleared
        // whatever "state_wall" says.
        if (isApiEmpty && isGalleryEmpty) {
            ActivityBackgroundBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            PrefsUtils.clearImage((AppCompatImageView) binding.backgroundViews.imageBackground);
        } else if (stateWall == 3) {
            ActivityBackgroundBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            PrefsUtils.loadImage((AppCompatImageView) binding.backgroundViews.imageBackground, PrefsUtils.getWallpaperAPI(this));
        } else if (stateWall == 4) {
            ActivityBackgroundBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedProperty("binding");
                throw null;
            }
            PrefsUtils.loadImage((AppCompatImageView) binding.backgroundViews.imageBackground, PrefsUtils.getWallpaperGallery(this));
        }
    }

    @SuppressLint("ResourceAsColor")
    final void loadStateBackground() {
        int stateBackground = PrefsUtils.getPrefs(this).getInt("wallpaper_ct", 1);

        // Only values 1 and 2 change anything; any other stored value leaves every view in its
        // current state.
        switch (stateBackground) {
            // Image mode: the image option gets the highlight background and the other text color,
            // the transparent option loses its background, and the select-background and blur
            // controls are fully opaque with the switch enabled.
            case 1: {
                ActivityBackgroundBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView textTransparent = (AppCompatTextView) binding.backgroundViews.textTransparent;
                // Resource 0 clears the background, removing the highlight from the transparent
                // option.
                textTransparent.setBackgroundResource(0);

                ActivityBackgroundBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView textTransparent2 = (AppCompatTextView) binding1.backgroundViews.textTransparent;
                PrefsUtils.setTextColor(textTransparent2, 2131099781);

                ActivityBackgroundBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView textImage = (AppCompatTextView) binding2.backgroundViews.textImage;
                textImage.setBackgroundResource(2131231570);

                ActivityBackgroundBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView textImage2 = (AppCompatTextView) binding3.backgroundViews.textImage;
                PrefsUtils.setTextColor(textImage2, 2131099739);

                ActivityBackgroundBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView selectBackground = (AppCompatTextView) binding4.backgroundViews.selectBackground;
                selectBackground.setAlpha(1.0F);

                ActivityBackgroundBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                RelativeLayout blurContainer = binding5.blurContainer;

                blurContainer.setAlpha(1.0F);


                ActivityBackgroundBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                CustomSwitch blurSwitch = binding6.blurSwitch;

                blurSwitch.setEnabled(true);


                ActivityBackgroundBinding activityBackgroundBinding4 = this.binding;
                if (activityBackgroundBinding4 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatImageView imageCheck = (AppCompatImageView) activityBackgroundBinding4.backgroundViews.imageCheck;

                // Exactly one check mark is selected at a time; in this mode imageCheck is
                // selected and transparentCheck is cleared.
                imageCheck.setSelected(true);


                ActivityBackgroundBinding activityBackgroundBinding5 = this.binding;
                if (activityBackgroundBinding5 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                imageCheck = (AppCompatImageView) activityBackgroundBinding5.backgroundViews.transparentCheck;

                imageCheck.setSelected(false);
                break;
            }
            // Transparent mode reverses case 1: the highlight and text colors swap,
            // select-background is dimmed to 0.5 alpha, and the blur row is dimmed to 0.3 with the
            // switch disabled, so blur cannot be changed while transparent is active.
            case 2: {
                ActivityBackgroundBinding binding = this.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView textTransparent = (AppCompatTextView) binding.backgroundViews.textTransparent;
                textTransparent.setBackgroundResource(2131231570);

                ActivityBackgroundBinding binding1 = this.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView textImage = (AppCompatTextView) binding1.backgroundViews.textImage;

                textImage.setBackgroundResource(0);

                ActivityBackgroundBinding binding2 = this.binding;
                if (binding2 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView textImage2 = (AppCompatTextView) binding2.backgroundViews.textImage;

                PrefsUtils.setTextColor(textImage2, 2131099781);

                ActivityBackgroundBinding binding3 = this.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView textTransparent2 = (AppCompatTextView) binding3.backgroundViews.textTransparent;

                PrefsUtils.setTextColor(textTransparent2, 2131099739);

                ActivityBackgroundBinding binding4 = this.binding;
                if (binding4 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatTextView selectBackground = (AppCompatTextView) binding4.backgroundViews.selectBackground;

                selectBackground.setAlpha(0.5F);

                ActivityBackgroundBinding binding5 = this.binding;
                if (binding5 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                RelativeLayout blurContainer = binding5.blurContainer;

                blurContainer.setAlpha(0.3F);

                ActivityBackgroundBinding binding6 = this.binding;
                if (binding6 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                CustomSwitch blurSwitch = binding6.blurSwitch;

                blurSwitch.setEnabled(false);

                ActivityBackgroundBinding activityBackgroundBinding6 = this.binding;
                if (activityBackgroundBinding6 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                AppCompatImageView imgWallPaper = (AppCompatImageView) activityBackgroundBinding6.backgroundViews.transparentCheck;

                imgWallPaper.setSelected(true);

                ActivityBackgroundBinding activityBackgroundBinding7 = this.binding;
                if (activityBackgroundBinding7 == null) {
                    Intrinsics.throwUninitializedProperty("binding");
                    throw null;
                }
                imgWallPaper = (AppCompatImageView) activityBackgroundBinding7.backgroundViews.imageCheck;
                imgWallPaper.setSelected(false);
                break;
            }
        }
    }

    /**
     * Sets RESULT_OK with a "key_show_dialog" extra; the caller only receives it if this runs
     * before finish.
     */
    public final void sendDataResult() {
        Intent intent = new Intent();
        intent.putExtra("key_show_dialog", "show_dialog_require");
        this.setResult(Activity.RESULT_OK, intent);
    }


    /**
     * Each option view gets a BackgroundClickAction with its own integer tag (0 back, 1 image, 2
     * transparent, 3 select), so one listener class can tell the sources apart.
     */
    private final void setBackgroundImage() {
        ActivityBackgroundBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ConstraintLayout viewImage = (ConstraintLayout) binding.backgroundViews.viewImage;

        PrefsUtils.setClickListener(viewImage, new BackgroundClickAction(this, 1));
    }

    private final void setBackgroundTransparent() {
        ActivityBackgroundBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ConstraintLayout viewTransparent = (ConstraintLayout) binding.backgroundViews.viewTransparent;

        PrefsUtils.setClickListener(viewTransparent, new BackgroundClickAction(this, 2));
    }

    /**
     * Runs the action right away when interstitials are off; otherwise the action is wrapped in an
     * ActivityShowRunnable and handed to the interstitial manager.
     */
    private final void showInter(Function0 voidAction) {
        if (!this.configInter) {
            voidAction.invoke();
        } else {
            AdManager.getInstance().getInterstitial().showInterstitial(this, new ActivityShowRunnable(voidAction, 0));
        }
    }

    /**
     * Called through invokeOnShow; it checks the captured action for null before invoking it.
     */
    private static final void runOnShow(Function0 voidAction) {
        Intrinsics.checkNotNullParameter(voidAction, "$onShow");
        voidAction.invoke();
    }

    private final void startBackgroundImage() {
        ActivityBackgroundBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        AppCompatTextView selectBackground = (AppCompatTextView) binding.backgroundViews.selectBackground;

        PrefsUtils.setClickListener(selectBackground, new BackgroundClickAction(this, 3));
    }

    /**
     * The returned screen name is used as the analytics screen argument and as the ad container
     * tag.
     */
    @Override
    public String getScreen() {
        return "background_scr";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Edge-to-edge is enabled before the layout is inflated and set as content.
        super.onCreate(savedInstanceState);
        com.bumptech.glide.AppUtils.enableEdgeToEdge(this);

        // Inflated without a parent; each required child is then looked up in turn, and the first
        // missing one stops the chain.
        View rootView = getLayoutInflater().inflate(2131558429, null, false);

        int id = 2131361883;
        FrameLayout adContainer = (FrameLayout) DeviceActions.findChildViewById(id, rootView);
        if (adContainer != null) {
            id = 2131362005;
            ImageView backScreen = (ImageView) DeviceActions.findChildViewById(id, rootView);
            if (backScreen != null) {
                id = 2131362007;
                // This nested layout is the root of the option views, so its children are searched
                // inside it rather than in rootView.
                View backgroundLayout = DeviceActions.findChildViewById(id, rootView);
                if (backgroundLayout != null) {
                    int childId = 2131362060;
                    CardView cardImage = (CardView) DeviceActions.findChildViewById(childId, backgroundLayout);
                    if (cardImage != null) {
                        childId = 2131362062;
                        CardView cardTransparent = (CardView) DeviceActions.findChildViewById(childId, backgroundLayout);
                        if (cardTransparent != null) {
                            childId = 2131362172;
                            View divider = DeviceActions.findChildViewById(childId, backgroundLayout);
                            if (divider != null) {
                                childId = 2131362348;
                                AppCompatImageView imageBackground = (AppCompatImageView) DeviceActions.findChildViewById(childId, backgroundLayout);
                                if (imageBackground != null) {
                                    childId = 2131362352;
                                    AppCompatImageView imageCheck = (AppCompatImageView) DeviceActions.findChildViewById(childId, backgroundLayout);
                                    if (imageCheck != null) {
                                        childId = 2131362828;
                                        AppCompatTextView selectBackground = (AppCompatTextView) DeviceActions.findChildViewById(childId, backgroundLayout);
                                        if (selectBackground != null) {
                                            childId = 2131362927;
                                            AppCompatTextView textImage = (AppCompatTextView) DeviceActions.findChildViewById(childId, backgroundLayout);
                                            if (textImage != null) {
                                                childId = 2131362940;
                                                AppCompatTextView textTransparent = (AppCompatTextView) DeviceActions.findChildViewById(childId, backgroundLayout);
                                                if (textTransparent != null) {
                                                    childId = 2131362984;
                                                    AppCompatImageView transparentCheck = (AppCompatImageView) DeviceActions.findChildViewById(childId, backgroundLayout);
                                                    if (transparentCheck != null) {
                                                        childId = 2131363019;
                                                        ConstraintLayout viewImage = (ConstraintLayout) DeviceActions.findChildViewById(childId, backgroundLayout);
                                                        if (viewImage != null) {
                                                            childId = 2131363037;
                                                            ConstraintLayout viewTransparent = (ConstraintLayout) DeviceActions.findChildViewById(childId, backgroundLayout);
                                                            if (viewTransparent != null) {
                                                                ConstraintLayout constraintLayout = (ConstraintLayout) backgroundLayout;
                                                                // Groups the option views so the rest of the class
                                                                // reaches them through binding.backgroundViews.
                                                                BackgroundViews backgroundViews = new BackgroundViews();
                                                                backgroundViews.root = constraintLayout;
                                                                backgroundViews.cardImage = cardImage;
                                                                backgroundViews.cardTransparent = cardTransparent;
                                                                backgroundViews.divider = divider;
                                                                backgroundViews.imageBackground = imageBackground;
                                                                backgroundViews.imageCheck = imageCheck;
                                                                backgroundViews.selectBackground = selectBackground;
                                                                backgroundViews.textImage = textImage;
                                                                backgroundViews.textTransparent = textTransparent;
                                                                backgroundViews.transparentCheck = transparentCheck;
                                                                backgroundViews.viewImage = viewImage;
                                                                backgroundViews.viewTransparent = viewTransparent;

                                                                id = 2131362008;
                                                                AppCompatTextView backgroundAppliedSuccess = (AppCompatTextView) DeviceActions.findChildViewById(id, rootView);
                                                                if (backgroundAppliedSuccess != null) {
                                                                    id = 2131362319;
                                                                    // These views must exist for binding to succeed, but
                                                                    // they are not stored in the binding.
                                                                    ImageView ivPro = (ImageView) DeviceActions.findChildViewById(id, rootView);
                                                                    if (ivPro != null) {
                                                                        id = 2131362385;
                                                                        AppCompatTextView labelBterm = (AppCompatTextView) DeviceActions.findChildViewById(id, rootView);
                                                                        if (labelBterm != null) {
                                                                            id = 2131362688;
                                                                            AppCompatTextView proVersion = (AppCompatTextView) DeviceActions.findChildViewById(id, rootView);
                                                                            if (proVersion != null) {
                                                                                id = 2131362896;
                                                                                CustomSwitch blurSwitch = (CustomSwitch) DeviceActions.findChildViewById(id, rootView);
                                                                                if (blurSwitch != null) {
                                                                                    id = 2131363013;
                                                                                    RelativeLayout blurContainer = (RelativeLayout) DeviceActions.findChildViewById(id, rootView);
                                                                                    if (blurContainer != null) {
                                                                                        ConstraintLayout constraintLayout2 = (ConstraintLayout) rootView;
                                                                                        this.binding = new ActivityBackgroundBinding(constraintLayout2, adContainer, backScreen, backgroundViews, backgroundAppliedSuccess, blurSwitch, blurContainer);
                                                                                        setContentView(constraintLayout2);
                                                                                        // Both ad flags are read once here; later calls to
                                                                                        // initAds and showInter use these cached values.
                                                                                        this.configBanner = !"config_banner_customize_background_screen".isEmpty() && RemoteConfig.getInstance().getBoolean("config_banner_customize_background_screen") ? true : false;

                                                                                        this.configInter = !"config_inter_screen_background".isEmpty() && RemoteConfig.getInstance().getBoolean("config_inter_screen_background") ? true : false;

                                                                                        // Preloading at creation gives the interstitial time
                                                                                        // to load before showInter might display it.
                                                                                        if (this.configInter) AdManager.getInstance().getInterstitial().preloadInter(null);

                                                                                        // Order matters: the binding is already assigned,
                                                                                        // state is rendered before listeners are attached,
                                                                                        // and the applied flag is cleared so an old save
                                                                                        // does not show the success message when the screen
                                                                                        // opens.
                                                                                        initAds();
                                                                                        loadStateBackground();
                                                                                        startBackgroundImage();

                                                                                        handleSwitchBlur();

                                                                                        setBackgroundTransparent();
                                                                                        setBackgroundImage();
                                                                                        PrefsUtils.setBackgroundApplied(this, false);

                                                                                        ActivityBackgroundBinding binding = this.binding;
                                                                                        if (binding == null) {
                                                                                            Intrinsics.throwUninitializedProperty("binding");
                                                                                            throw null;
                                                                                        }
                                                                                        ImageView backScreen2 = binding.backScreen;
                                                                                        PrefsUtils.setClickListener(backScreen2, new BackgroundClickAction(this, 0));
                                                                                        // Returning here skips the throw below, which is
                                                                                        // reached only when some lookup returned null.
                                                                                        return;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            } else id = 2131363037;
                                                        } else id = 2131363019;
                                                    } else id = 2131362984;
                                                } else id = 2131362940;
                                            } else id = 2131362927;
                                        } else id = 2131362828;
                                    } else id = 2131362352;
                                } else id = 2131362348;
                            } else id = 2131362172;
                        } else id = 2131362062;
                    } else id = 2131362060;
                } else id = 2131362007;
            } else id = 2131362005;
        } else id = 2131361883;
        // At this point id holds the ID of the first view that could not be found, so the message
        // names the exact missing resource; for example, a missing blurSwitch leaves its ID in id.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    /**
     * Releases the banner held in adContainer; this needs the binding to be set, so it depends on
     * onCreate having finished.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        BannerAdsManager bannerAd = AdManager.getInstance().getBanner();
        ActivityBackgroundBinding activityBackgroundBinding = this.binding;
        if (activityBackgroundBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        bannerAd.destroyBanner(activityBackgroundBinding.adContainer);
    }

    @Override
    public void onHandleOnBackPressed() {
        com.bumptech.glide.AppUtils.logAction(this, "swipe", "swipe_back", getScreen());
        if (this.stateSaveBackground) {
            sendDataResult();
        }
        finish();
    }

    @Override
    public void onResume() {
        // Refreshes the save flag first, then the success message, option states and preview, so
        // changes made on a screen opened from here show on return.
        super.onResume();
        this.stateSaveBackground = PrefsUtils.getPrefs(this).getBoolean("save_bg_success", false);
        listenerBg();
        loadStateBackground();
        loadBackgroundPreview();
    }

    /**
     * Returns the activity itself as the Context for callers that ask BasesActivity for one.
     */
    @Override
    public Context getContext() {
        return this;
    }
}
