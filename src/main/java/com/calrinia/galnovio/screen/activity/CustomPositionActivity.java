/*
 * Shows a scrollable position preview built from CustomPositionLayout, plus optional banner and
 * interstitial ads. onCreate binds four views by hand, reads the two ad flags from remote config
 * and warns with a toast when the checks in serviceStart fail. It then fills the scroll view with
 * the preview and attaches the back arrow's action. A back swipe sets an OK result and finishes.
 * showInter runs a callback either at once or after an interstitial, depending on configInter.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.datastore.NightShiftUpdater;
import ads.config.AdManager;
import ads.config.RemoteConfig;
import display.AdDisplayUtils;
import app.widget.CustomPositionLayout;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.controlcenter.custom.CustomScrollView;
import com.calrinia.galnovio.util.DoNotDisturbUtil;
import com.calrinia.galnovio.util.PrefsUtils;

public final class CustomPositionActivity extends BasesActivity {

    /**
     * Assigned in onCreate once every required view is found; onDestroy and initAdsBanner throw
     * UninitializedPropertyAccessException if it is still unset.
     */
    private databinding.ActivityCustomPositionBinding binding;
    private boolean configBanner = false;

    /**
     * Set from remote config in onCreate; showInter runs its callback directly whenever this is
     * false.
     */
    public boolean configInter = false;

    /**
     * Public static entry that invokes onShow after a null check, through the private helper
     * below.
     */
    public static void runOnShow(kotlin.jvm.functions.Function0 onShow) {
        showInter$lambda$0(onShow);
    }

    /**
     * Shows a banner only when configBanner is true; the container is tagged with
     * "drawer_position_scr" before being passed on with this screen's placement string.
     */
    private final void initAdsBanner() {
        if (this.configBanner) {
            databinding.ActivityCustomPositionBinding binding = this.binding;
            databinding.ActivityCustomPositionBinding activityCustomPositionBinding = null;
            if (binding == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                binding = null;
            }

            binding.adContainer.setTag(getScreen());
            banner.BannerAdsManager bannerAd = AdManager.getInstance().getBanner();

            databinding.ActivityCustomPositionBinding activityCustomPositionBinding2 = this.binding;
            if (activityCustomPositionBinding2 == null) {
                kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
            } else {
                activityCustomPositionBinding = activityCustomPositionBinding2;
            }

            bannerAd.showBanner(this, activityCustomPositionBinding.adContainer, "customize-position-screen");
        }
    }

    public final void sendDataResult() {
        Intent intent = new Intent();
        intent.putExtra("key_show_dialog", "show_dialog_require");
        // -1 is Activity.RESULT_OK; onHandleOnBackPressed calls this before finish so the caller
        // receives the extra.
        setResult(-1, intent);

    }

    /**
     * Returns true only when all four hold: ena_control_center is true (default false),
     * AdDisplayUtils.isReady passes, notification-policy access is granted, and Do Not Disturb is
     * not active. Example: everything is enabled but DND is on, so the result is false and
     * onCreate shows the toast.
     */
    private final boolean serviceStart() {
        SharedPreferences preference = PrefsUtils.getPrefs(this);
        boolean isPositionCenter = true;

        if (!preference.getBoolean("ena_control_center", false) || !AdDisplayUtils.isReady(this) || !DoNotDisturbUtil.hasPolicyAccess(this) || DoNotDisturbUtil.isDndActive(this)) {
            isPositionCenter = false;
        }

        return isPositionCenter;

    }


    /**
     * Without the interstitial flag the callback runs synchronously; otherwise it is handed to the
     * interstitial wrapped in ActivityShowRunnable, and when it runs depends on that wrapper.
     */
    private final void showInter(kotlin.jvm.functions.Function0 onShow) {
        if (!this.configInter) {
            onShow.invoke();
            return;
        }

        AdManager.getInstance().getInterstitial().show(this, new ActivityShowRunnable(onShow, 2));
    }

    /** Static bridge to showInter, for the back arrow's callback (NightShiftUpdater kind 8). */
    public static void showInter(CustomPositionActivity activity, kotlin.jvm.functions.Function0 onShow) {
        activity.showInter(onShow);
    }

    private static final void showInter$lambda$0(kotlin.jvm.functions.Function0 onShow) {
        // The null check throws before invoke, so a null callback never reaches the ad code.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onShow, "$onShow");
        onShow.invoke();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreen() {
        return "drawer_position_scr";
    }


    /**
     * Same manual binding scheme as in the other activity: id always names the view being looked
     * up, and the exception at the end reports its resource name. A failing serviceStart only
     * shows a toast; the screen still finishes building.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        com.bumptech.glide.AppUtils.enableEdgeToEdge(this);

        LayoutInflater layoutInflater = getLayoutInflater();

        View root = layoutInflater.inflate(R.layout.activity_custom_position, null, false);

        int id = R.id.ad_container;

        FrameLayout adContainer = (FrameLayout) app.util.DeviceActions.findChildViewById(R.id.ad_container, root);

        if (adContainer != null) {
            id = R.id.back_screen;
            ImageView backScreen = (ImageView) app.util.DeviceActions.findChildViewById(R.id.back_screen, root);

            if (backScreen != null) {
                id = R.id.tv_title;
                AppCompatTextView txv = (AppCompatTextView) app.util.DeviceActions.findChildViewById(R.id.tv_title, root);

                if (txv != null) {
                    id = R.id.scroll_view;
                    CustomScrollView scroller = (CustomScrollView) app.util.DeviceActions.findChildViewById(R.id.scroll_view, root);

                    if (scroller != null) {

                        this.binding = new databinding.ActivityCustomPositionBinding((ConstraintLayout) root, adContainer, backScreen, scroller);

                        setContentView(root);


                        String bannerKey = "config_banner_customize_position_screen";

                        boolean isBanner = false;
                        // The banner flag is true only when remote config returns true for this
                        // non-empty key.
                        if (bannerKey.length() == 0 ? false : RemoteConfig.getInstance().getBoolean(bannerKey)) {
                            isBanner = true;
                        }

                        this.configBanner = isBanner;

                        String interKey = "config_inter_screen_custom_position";

                        this.configInter = false;

                        if (interKey.length() != 0) {
                            this.configInter = RemoteConfig.getInstance().getBoolean(interKey);
                        }

                        boolean serviceLive = serviceStart();

                        if (!serviceLive) {
                            String toastMsg = getString(R.string.txt_background_is_inactive);
                            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(toastMsg, "getString(...)");

                            com.bumptech.glide.CommonUtils.showToast(this, 0, toastMsg);

                        }

                        if (this.configInter) {
                            // The interstitial is preloaded only when showInter may actually
                            // display it.
                            AdManager.getInstance().getInterstitial().preload(null);
                        }

                        databinding.ActivityCustomPositionBinding customPositionBinding = this.binding;

                        if (customPositionBinding == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                            customPositionBinding = null;
                        }

                        // fillViewport makes the scroll view stretch its child to the visible
                        // height when the content is shorter.
                        customPositionBinding.scrollView.setFillViewport(true);

                        CustomPositionLayout previewView = new CustomPositionLayout(this);

                        databinding.ActivityCustomPositionBinding customPositionBinding2 = this.binding;

                        if (customPositionBinding2 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                            customPositionBinding2 = null;
                        }

                        customPositionBinding2.scrollView.addView(previewView);

                        databinding.ActivityCustomPositionBinding customPositionBinding3 = this.binding;

                        if (customPositionBinding3 == null) {
                            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
                            customPositionBinding3 = null;
                        }

                        // The preview gets its scroll view reference only after it has been added
                        // as that view's child.
                        previewView.setSv(customPositionBinding3.scrollView);

                        ImageView ivBack = this.binding.backScreen;
                        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(ivBack, "backScreen");

                        // The back arrow uses a NightShiftUpdater with kind 8, created with this
                        // activity.
                        com.calrinia.galnovio.util.PrefsUtils.setOnClickAction(ivBack, new NightShiftUpdater(this, 8));

                        initAdsBanner();

                        return;
                    }
                }
            }
        }

        String name = root.getResources().getResourceName(id);

        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.BannerAdsManager bannerAd = AdManager.getInstance().getBanner();
        databinding.ActivityCustomPositionBinding binding = this.binding;
        databinding.ActivityCustomPositionBinding activityCustomPositionBinding = null;
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedProperty("binding");
        } else {
            activityCustomPositionBinding = binding;
        }
        // The container is always passed to destroyBanner, even when no banner was shown.
        bannerAd.destroyBanner(activityCustomPositionBinding.adContainer);
    }

    @Override
    public void onHandleOnBackPressed() {
        com.bumptech.glide.AppUtils.logAction(this, "swipe", "swipe_back", getScreen());
        sendDataResult();

        finish();
    }
}
