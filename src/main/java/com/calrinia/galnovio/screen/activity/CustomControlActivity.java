/*
 * Hosts an editor for a paged preview of controls, driven by a shared view model. onCreate binds
 * the layout by hand, gets AddControlViewModel and sets its editState to true, and may show a
 * one-time notice. It then builds a three-page vertical pager, reads the ad flags from remote
 * config, sets up the top bar and banner, and inflates the control preview into the first page.
 * onResume redraws the background from the stored wallpaper preferences each time. The
 * unsaved-edits sheet calls back into this class: save writes the preview's controls as JSON, sets
 * editState to false and starts NotificationService, while discard only closes the screen. The
 * binding, view model and preview inflater must be assigned in that order before the methods that
 * read them run.
 */
package com.calrinia.galnovio.screen.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import app.datastore.NightShiftUpdater;
import app.adapter.ControlPagerAdapter;
import ads.config.AdManager;
import ads.config.RemoteConfig;
import display.AdDisplayUtils;
import androidx.appcompat.app.AlertDialog;
import callbacks.NightShiftCallback;
import app.dispatch.DispatchRunnable;
import app.handlers.ActionLambda;
import paging.PagerPageChangeListener;
import app.galnovio.ui.ControlPreviewInflater;
import topbar.TopBarBinding;
import app.theme.AddControlViewModel;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.controlcenter.custom.VerticalPageIndicator;
import com.calrinia.galnovio.controlcenter.custom.VerticalViewPager;
import com.calrinia.galnovio.model.ItemControl;
import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;
import com.calrinia.galnovio.screen.dialog.UnsavedEditsBottomSheet;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.ClickWrapper;
import com.calrinia.galnovio.util.PrefsUtils;
import com.calrinia.galnovio.util.TopBarStyle;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import kotlin.collections.CollectionsKt;

/**
 * Implements UnsavedEditsCallback, so the sheet held in dialogUnsaved can call onButtonSave and
 * onButtonDiscard on this activity.
 */
public final class CustomControlActivity extends BasesActivity implements app.dialog.callbacks.UnsavedEditsCallback {

    /**
     * Obtained through ViewModelProvider in onCreate, so it is scoped to this activity's
     * ViewModelStore. Its itemControls seed the preview, and its editState is set to true by
     * startEdit and to false by save.
     */
    public AddControlViewModel addControlViewModel;

    /**
     * Assigned once in onCreate after every required view is found; each reader checks it first
     * and throws UninitializedPropertyAccessException if it is still unset.
     */
    public databinding.ActivityCustomControlBinding binding;

    /**
     * Holds the remote-config banner flag read in onCreate; initAds shows nothing while it is
     * false.
     */
    private boolean configBanner = false;

    /**
     * Holds the remote-config interstitial flag; onCreate loads an interstitial only when it is
     * true, and onButtonSave passes it to showInterThenRun.
     */
    boolean configInter = false;
    /**
     * Set by inflateControlPreview. save reads both its controls and its context, so save throws
     * if it runs before the preview has been inflated.
     */
    ControlPreviewInflater controlPreviewInflater;
    /**
     * Created in onCreate; both sheet buttons dismiss it through dismissDialogSafely, and the null
     * checks skip that step if it was never created.
     */
    UnsavedEditsBottomSheet dialogUnsaved;

    /**
     * The three pager pages in index order: frameOne (0) is filled later with the control preview,
     * frameTwo (1) holds the gallery drawable, and frameThree (2) holds the def drawable.
     */
    private FrameLayout frameOne;
    private FrameLayout frameThree;
    private FrameLayout frameTwo;

    /**
     * Public static entry that moves the pager to page i through the private helper below; it
     * throws if binding has not been assigned yet.
     */
    public static void setCurrentPage(CustomControlActivity activity, int i) {
        initViews$lambda$0(activity, i);
    }

    private static final void initViews$lambda$0(CustomControlActivity this$0, int i) {

        databinding.ActivityCustomControlBinding binding = null;
        // checkNotNullParameter throws at once if a null activity is passed in, so the page change
        // never touches a missing binding.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(this$0, "this$0");
        databinding.ActivityCustomControlBinding activityCustomControlBinding = this$0.binding;
        if (activityCustomControlBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
        } else {
            binding = activityCustomControlBinding;
        }
        binding.pager.setCurrentItem(i);
    }

    /**
     * The container is tagged with this screen's name before the banner manager receives it. The
     * whole step is skipped when configBanner is false.
     */
    private final void initAds() {
        if (this.configBanner) {
            databinding.ActivityCustomControlBinding binding = this.binding;
            databinding.ActivityCustomControlBinding activityCustomControlBinding = null;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                binding = null;
            }

            binding.adContainer.setTag(getScreen());

            // The banner manager comes from the AdManager singleton; onDestroy hands the same
            // adContainer back to it for cleanup.
            banner.BannerAdsManager bannerAd = AdManager.getInstance().getBanner();

            databinding.ActivityCustomControlBinding activityCustomControlBinding2 = this.binding;
            if (activityCustomControlBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
            } else {
                activityCustomControlBinding = activityCustomControlBinding2;
            }

            bannerAd.showBanner(this, activityCustomControlBinding.adContainer, "");
        }
    }

    /**
     * Builds the live preview inside frameOne from the view model's itemControls. It returns early
     * while the activity is finishing or destroyed, so no views are created for a dead window.
     */
    private final void inflateControlPreview() {
        if (isFinishing() || isDestroyed()) {
            return;
        }

        // frameOne exists only after initViews has run, which is why onCreate calls initViews
        // before this method.
        FrameLayout fl = this.frameOne;
        if (fl == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("frameOne");
            fl = null;
        }

        AddControlViewModel addControlViewModel = this.addControlViewModel;
        if (addControlViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("addControlViewModel");
            addControlViewModel = null;
        }

        CustomControlLambda lambda = new CustomControlLambda(this, 0);
        NightShiftUpdater updater = new NightShiftUpdater(this, 7);

        ControlPreviewInflater inflater = new ControlPreviewInflater(this, fl, addControlViewModel.itemControls, lambda, updater, true);

        controlPreviewInflater = inflater;

        // The copy hands onControlsChanged a separate list (shallow copy), so changes the callback
        // makes to the list do not alter inflater.controls.
        ArrayList controls = new ArrayList<>(inflater.controls);
        inflater.onControlsChanged.invoke(controls);
        DispatchRunnable runnable = new DispatchRunnable(inflater, 28);
        // View.post queues the runnable on the UI thread, so it runs after the current pass rather
        // than inside this call.
        inflater.container.post(runnable);

        // The collector is launched only after controlPreviewInflater is assigned. Because it runs
        // in lifecycleScope, it is cancelled when the activity is destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddControlStateCollector(this, null));
    }

    /**
     * Creates the three page frames, wraps them in ControlPagerAdapter and configures the
     * indicator to match. The order of the list sets each page's index.
     */
    private final void initViews() {
        // Left empty on purpose here; inflateControlPreview fills it after the rest of onCreate
        // has run.
        this.frameOne = new FrameLayout(this);

        this.frameTwo = new FrameLayout(this);
        ImageView img2 = new ImageView(this);
        img2.setImageResource(R.drawable.gallery);
        ViewGroup frameTwo = this.frameTwo;

        if (frameTwo == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("frameTwo");
            frameTwo = null;
        }

        frameTwo.addView(img2);

        this.frameThree = new FrameLayout(this);
        ImageView img3 = new ImageView(this);
        img3.setImageResource(R.drawable.def);
        ViewGroup frameThree = this.frameThree;

        if (frameThree == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("frameThree");
            frameThree = null;
        }

        frameThree.addView(img3);

        ArrayList list = new ArrayList();
        FrameLayout fl1 = this.frameOne;
        if (fl1 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("frameOne");
            fl1 = null;
        }

        list.add(fl1);

        FrameLayout fl2 = this.frameTwo;
        if (fl2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("frameTwo");
            fl2 = null;
        }

        list.add(fl2);

        FrameLayout fl3 = this.frameThree;
        if (fl3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("frameThree");
            fl3 = null;
        }
        list.add(fl3);

        ControlPagerAdapter pagerAdapter = new ControlPagerAdapter(list);

        databinding.ActivityCustomControlBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
            binding = null;
        }

        binding.pager.setAdapter(pagerAdapter);
        // One indicator image per page, in the same order as the frames: ic_indicators_1 goes with
        // page 0, and so on.
        List itemImage = CollectionsKt.listOf(new Integer[]{R.drawable.ic_indicators_1, R.drawable.ic_indicators_2, R.drawable.ic_indicators_3});

        databinding.ActivityCustomControlBinding binding2 = this.binding;
        if (binding2 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
            binding2 = null;
        }

        binding2.pageIndicator.setIndicatorImages(itemImage);

        databinding.ActivityCustomControlBinding binding3 = this.binding;
        if (binding3 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
            binding3 = null;
        }

        // list.size() is 3 here, so the indicator count always matches the adapter's page count.
        binding3.pageIndicator.setPageCount(list.size());

        databinding.ActivityCustomControlBinding binding4 = this.binding;
        if (binding4 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
            binding4 = null;
        }

        // The pager's change listener and the indicator's listener are both registered after the
        // adapter and count are set, so neither fires against an unset adapter.
        PagerPageChangeListener pageChangeListener = new PagerPageChangeListener(this, 1);
        binding4.pager.addOnPageChangeListener(pageChangeListener);

        databinding.ActivityCustomControlBinding binding5 = this.binding;
        if (binding5 == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
            binding5 = null;
        }

        NightShiftCallback callback = new NightShiftCallback(this, 9);

        binding5.pageIndicator.setOnPageIndicatorListener(callback);
    }

    /**
     * Picks how the background preview looks from the two stored wallpaper strings and two ints in
     * "sharedpreferences". If both strings are empty, wallpaper_ct == 2 hides the view and any
     * other value shows the default background. If either string is set, wallpaper_ct 2 makes the
     * view invisible. wallpaper_ct 1 makes it visible and then loads by state_wall: 3 loads the
     * API wallpaper, 4 loads the gallery one, and any other value loads nothing. Example: API "",
     * gallery set, ct 1, state_wall 4 loads the gallery image. If ct is 3 with a wallpaper stored,
     * the view is left unchanged.
     */
    private final void loadBackgroundPreview() {
        String wallAPI = PrefsUtils.getWallpaperAPI(this);

        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wallAPI, "getWallpaperAPI(...)");
        if (wallAPI.length() == 0) {
            String wallGallery = PrefsUtils.getWallpaperGallery(this);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(wallGallery, "getWallpaperGallery(...)");
            if (wallGallery.length() == 0) {
                // Mode 0 is Context.MODE_PRIVATE, and wallpaper_ct defaults to 1 when it was never
                // written.
                if (getSharedPreferences("sharedpreferences", 0).getInt("wallpaper_ct", 1) == 2) {
                    databinding.ActivityCustomControlBinding binding = this.binding;
                    if (binding == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                        binding = null;
                    }
                    AppCompatImageView appCompatImageView = binding.backgroundCustomController;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView, "backgroundCustomController");

                    display.AdDisplayUtils.hideView(appCompatImageView);

                    return;
                } else {
                    databinding.ActivityCustomControlBinding binding2 = this.binding;
                    if (binding2 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                        binding2 = null;
                    }
                    AppCompatImageView appCompatImageView2 = binding2.backgroundCustomController;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView2, "backgroundCustomController");
                    appCompatImageView2.setVisibility(View.VISIBLE);

                    databinding.ActivityCustomControlBinding binding3 = this.binding;
                    if (binding3 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                        binding3 = null;
                    }
                    AppCompatImageView appCompatImageView3 = binding3.backgroundCustomController;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView3, "backgroundCustomController");

                    com.calrinia.galnovio.util.PrefsUtils.showDefaultBackground(appCompatImageView3);
                    return;
                }
            }
        }
        // Reached only when at least one wallpaper string is non-empty, because the empty-empty
        // branch above always returns.
        if (getSharedPreferences("sharedpreferences", 0).getInt("wallpaper_ct", 1) == 2) {
            databinding.ActivityCustomControlBinding binding4 = this.binding;
            if (binding4 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                binding4 = null;
            }
            AppCompatImageView appCompatImageView4 = binding4.backgroundCustomController;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView4, "backgroundCustomController");
            appCompatImageView4.setVisibility(View.INVISIBLE);
            return;
        }

        if (getSharedPreferences("sharedpreferences", 0).getInt("wallpaper_ct", 1) == 1) {
            databinding.ActivityCustomControlBinding binding5 = this.binding;
            if (binding5 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                binding5 = null;
            }

            AppCompatImageView appCompatImageView5 = binding5.backgroundCustomController;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView5, "backgroundCustomController");
            appCompatImageView5.setVisibility(View.VISIBLE);
            // state_wall defaults to 3, so an unset value takes the API-wallpaper branch below.
            int wallType = getSharedPreferences("sharedpreferences", 0).getInt("state_wall", 3);

            if (wallType != 3) {
                if (wallType == 4) {
                    databinding.ActivityCustomControlBinding binding6 = this.binding;
                    if (binding6 == null) {
                        kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                        binding6 = null;
                    }
                    AppCompatImageView appCompatImageView6 = binding6.backgroundCustomController;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView6, "backgroundCustomController");
                    PrefsUtils.loadWallpaper(appCompatImageView6, com.calrinia.galnovio.util.PrefsUtils.getWallpaperGallery(this));
                    return;
                }
                return;
            }

            databinding.ActivityCustomControlBinding binding7 = this.binding;
            if (binding7 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                binding7 = null;
            }

            AppCompatImageView appCompatImageView7 = binding7.backgroundCustomController;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appCompatImageView7, "backgroundCustomController");
            PrefsUtils.loadWallpaper(appCompatImageView7, com.calrinia.galnovio.util.PrefsUtils.getWallpaperAPI(this));
        }
    }

    /**
     * Fills the shared top bar: it sets the customize_toggles title, hides the back text, shows
     * the back icon with a click action, and then applies the DEFAULT style through
     * setupTopBarView.
     */
    private final void setupTopBar() {
        databinding.ActivityCustomControlBinding binding = this.binding;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
            binding = null;
        }
        topbar.TopBarBinding topBar = binding.topBar;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topBar, "topBar");
        String title = getString(R.string.customize_toggles);

        CustomControlClickAction callback = new CustomControlClickAction(this, 3);

        Integer valueOf = R.drawable.ic_back;
        TopBarStyle topBarStyle = TopBarStyle.DEFAULT;

        if (title != null) {
            ((AppCompatTextView) topBar.title).setText(title);
        }

        AppCompatTextView tvBack = (AppCompatTextView) topBar.backText;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(tvBack, "backText");
        tvBack.setVisibility(View.GONE);

        AppCompatImageView ivBack = (AppCompatImageView) topBar.backButton;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivBack, "backButton");
        ivBack.setVisibility(View.VISIBLE);

        // The click goes through ClickWrapper rather than straight to the action, with the same
        // callback instance created above.
        ivBack.setOnClickListener(new ClickWrapper(callback, 1));

        ivBack.setImageResource(valueOf);

        com.calrinia.galnovio.util.PrefsUtils.setupTopBarView(topBar, null, topBarStyle);
    }

    /**
     * Shows the notice layout in a dialog that cannot be cancelled, so the only way to close it
     * shown here is the action attached to tv_show_qs. onCreate calls it only while
     * show_dialog_notice is false.
     */
    private final void showNoticeDialog() {
        LayoutInflater layoutInflater = getLayoutInflater();
        View view = layoutInflater.inflate(R.layout.dialog_suggestion_control_group, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);
        builder.setCancelable(false);

        View findViewById = view.findViewById(R.id.tv_show_qs);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        TextView tvDone = (TextView) findViewById;

        Dialog dialog = builder.create();

        Window window = dialog.getWindow();
        if (window != null) {
            // Color 0 is fully transparent, so only the inflated layout's own background is
            // visible around the content.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }

        dialog.show();

        // The click action is attached after show(), and it receives the dialog so it can act on
        // this exact instance.
        com.calrinia.galnovio.util.PrefsUtils.setOnClickAction(tvDone, new ActionLambda(7, this, dialog));
    }

    @Override
    public String getScreen() {
        return "customize_controllers_scr";
    }

    @Override
    public void onButtonDiscard() {
        UnsavedEditsBottomSheet dialog = this.dialogUnsaved;
        if (dialog != null) {
            com.bumptech.glide.AppUtils.dismissDialogSafely(dialog);
        }

        finish();
    }

    @Override
    public void onButtonSave() {
        save();

        UnsavedEditsBottomSheet dialog = this.dialogUnsaved;
        if (dialog != null) {
            com.bumptech.glide.AppUtils.dismissDialogSafely(dialog);
        }

        CustomControlClickAction runnable = new CustomControlClickAction(this, 2);

        AdDisplayUtils.showInterThenRun(this, this.configInter, runnable);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.bumptech.glide.AppUtils.enableEdgeToEdge(this);

        LayoutInflater layoutInflater = getLayoutInflater();
        View rootView = layoutInflater.inflate(R.layout.activity_custom_control, null, false);
        int id = R.id.background_custom_controller;

        AppCompatImageView ivBack = (AppCompatImageView) app.util.DeviceActions.findChildViewById(R.id.background_custom_controller, rootView);
        if (ivBack != null) {
            id = 2131362013;
            FrameLayout frameLayout = (FrameLayout) app.util.DeviceActions.findChildViewById(2131362013, rootView);

            if (frameLayout != null) {
                id = R.id.page_indicator;
                VerticalPageIndicator pageIndicator = (VerticalPageIndicator) app.util.DeviceActions.findChildViewById(R.id.page_indicator, rootView);
                if (pageIndicator != null) {
                    id = R.id.pager;
                    VerticalViewPager pager = (VerticalViewPager) app.util.DeviceActions.findChildViewById(R.id.pager, rootView);

                    if (pager != null) {
                        id = R.id.top_bar;
                        View topBarView = app.util.DeviceActions.findChildViewById(R.id.top_bar, rootView);
                        if (topBarView != null) {
                            int childId = 2131361858;
                            AppCompatTextView topBarText = (AppCompatTextView) app.util.DeviceActions.findChildViewById(2131361858, topBarView);
                            if (topBarText != null) {
                                childId = R.id.back_button;
                                AppCompatImageView imageView = (AppCompatImageView) app.util.DeviceActions.findChildViewById(R.id.back_button, topBarView);
                                if (imageView != null) {
                                    childId = R.id.back_text;
                                    AppCompatTextView txv = (AppCompatTextView) app.util.DeviceActions.findChildViewById(R.id.back_text, topBarView);
                                    if (txv != null) {
                                        childId = R.id.title;
                                        AppCompatTextView title = (AppCompatTextView) app.util.DeviceActions.findChildViewById(R.id.title, topBarView);
                                        if (title != null) {
                                            ConstraintLayout topBarRoot = (ConstraintLayout) topBarView;
                                            // The top bar binding wraps the constraint root
                                            // together with the four children just checked, in
                                            // lookup order.
                                            TopBarBinding rootTopBar = new TopBarBinding(topBarRoot, topBarText, imageView, txv, title, 9);

                                            ConstraintLayout root = (ConstraintLayout) rootView;
                                            this.binding = new databinding.ActivityCustomControlBinding(root, ivBack, frameLayout, pageIndicator, pager, rootTopBar);
                                            // The root is set as content before anything reads
                                            // binding, and the view model is requested right after
                                            // it.
                                            setContentView(root);

                                            Class<AddControlViewModel> clazz = AddControlViewModel.class;

                                            AddControlViewModel addControlViewModel = (AddControlViewModel) new ViewModelProvider(this).get(clazz);
                                            this.addControlViewModel = addControlViewModel;

                                            this.dialogUnsaved = new UnsavedEditsBottomSheet();

                                            // Sets editState to true before the preview is built,
                                            // so the preview collector starts while the model is
                                            // already in edit mode.
                                            startEdit();

                                            // This file is separate from the "sharedpreferences"
                                            // file that loadBackgroundPreview reads;
                                            // show_dialog_notice defaults to false, so the notice
                                            // appears on first use.
                                            SharedPreferences share = getSharedPreferences("share_pref_control", 0);

                                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(share, "getSharedPreferences(...)");

                                            boolean showed = share.getBoolean("show_dialog_notice", false);

                                            if (!showed) {
                                                showNoticeDialog();
                                            }

                                            initViews();

                                            // The banner flag stays false unless remote config
                                            // returns true for this key; the interstitial flag
                                            // below follows the same rule.
                                            boolean bannerOn = false;
                                            String bannerScreenKey = "config_banner_customize_control_screen";
                                            if (bannerScreenKey.length() != 0) {
                                                bannerOn = RemoteConfig.getInstance().getBoolean(bannerScreenKey);
                                            }

                                            this.configBanner = bannerOn;
                                            boolean interOn = false;
                                            String interKey = "config_inter_screen_custom_controller";
                                            if (interKey.length() != 0) {
                                                interOn = RemoteConfig.getInstance().getBoolean(interKey);
                                            }

                                            this.configInter = interOn;
                                            // The interstitial is requested up front only when it
                                            // may be shown later by onButtonSave.
                                            if (interOn) {
                                                AdManager.getInstance().getInterstitial().load(null);
                                            }

                                            setupTopBar();

                                            initAds();

                                            // Must come after initViews, which creates frameOne,
                                            // and after the view model is set, because the preview
                                            // reads itemControls.
                                            inflateControlPreview();
                                            return;
                                        }
                                    }
                                }
                            }
                            id = childId;
                            throw new NullPointerException("Missing required view with ID: ".concat(topBarView.getResources().getResourceName(id)));
                        }
                    }
                }
            }

        }

        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        banner.BannerAdsManager bannerAd = AdManager.getInstance().getBanner();
        databinding.ActivityCustomControlBinding binding = this.binding;
        databinding.ActivityCustomControlBinding activityCustomControlBinding = null;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
        } else {
            activityCustomControlBinding = binding;
        }
        bannerAd.destroyBanner(activityCustomControlBinding.adContainer);
    }

    @Override
    public void onHandleOnBackPressed() {
        com.bumptech.glide.AppUtils.logAction(this, "swipe", "swipe_back", getScreen());
        showDialogBack();
    }

    @Override
    public void onResume() {
        // Runs on every resume, so wallpaper changes made on other screens show up when the user
        // returns.
        super.onResume();
        loadBackgroundPreview();
    }

    /**
     * Sets editState to false, then stores the preview's current controls as Gson JSON under
     * "arr_control" and starts NotificationService. apply() updates the in-memory preferences at
     * once and writes to disk in the background, so in-process readers see the new list before the
     * service starts.
     */
    final void save() {
        AddControlViewModel addControlViewModel = this.addControlViewModel;
        if (addControlViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("addControlViewModel");
            addControlViewModel = null;
        }
        addControlViewModel.editState.setValue(Boolean.FALSE);

        ControlPreviewInflater controlPreviewInflater = this.controlPreviewInflater;
        if (controlPreviewInflater == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("controlPreviewInflater");
            controlPreviewInflater = null;
        }

        Context context = controlPreviewInflater.context;
        PrefsUtils.getPrefs(context).edit().putString("arr_control", (new Gson()).toJson(controlPreviewInflater.controls)).apply();

        Intent intent = new Intent(context, NotificationService.class);
        intent.putExtra("data_id_notification", 14);
        context.startService(intent);
    }

    /**
     * -1 is Activity.RESULT_OK; the extra key_show_dialog reaches the caller only if this runs
     * before finish.
     */
    final void sendDataResult() {
        Intent intent = new Intent();
        intent.putExtra("key_show_dialog", "show_dialog_require");
        setResult(-1, intent);
    }

    final void showDialogBack() {
        // Launched in lifecycleScope, so the collector is cancelled when the activity is
        // destroyed.
        BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddControlEventCollector(this, null));
    }

    /**
     * Reuses the sheet already registered under "add_control_dialog" if there is one, so repeated
     * calls do not stack a second instance. In either case it replaces onItemAdded with a callback
     * bound to this item, sheet, activity and index (index may be null).
     */
    final void startAddControllers(ItemControl item, Integer index) {
        AddItemControlBottomSheet sheet = null;
        Fragment addItemControlBottomSheet = getSupportFragmentManager().findFragmentByTag("add_control_dialog");

        if (addItemControlBottomSheet instanceof AddItemControlBottomSheet) {
            sheet = (AddItemControlBottomSheet) addItemControlBottomSheet;
        }

        if (sheet == null) {
            sheet = new AddItemControlBottomSheet();
        }

        sheet.onItemAdded = new AddControlCallback(item, sheet, this, index);

        FragmentManager manager = getSupportFragmentManager();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(manager, "getSupportFragmentManager(...)");

        // The same tag is used for showing as for the lookup above, which is what lets the next
        // call find this sheet.
        PrefsUtils.showSheet(sheet, manager, "add_control_dialog");
    }

    /**
     * Switches the view model into edit mode; save is the only method here that sets editState
     * back to false.
     */
    private final void startEdit() {
        AddControlViewModel addControlViewModel = this.addControlViewModel;
        if (addControlViewModel == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("addControlViewModel");
            addControlViewModel = null;
        }

        addControlViewModel.editState.setValue(Boolean.TRUE);
    }
}
