/*
 * Screen that previews a background image and lets the user apply it. onCreate binds the views,
 * reads remote-config switches for a banner and an interstitial, then getData reads data_bundle
 * from the intent. state_data true means a WallpaperResponse whose thumbnail is shown; false means
 * a gallery uri string. The back and save buttons get ImageErrorCallback handlers, and save
 * launches a coroutine on the lifecycle scope. Success paths pass through showInter into updateBg,
 * which returns RESULT_OK and finishes; back paths return RESULT_CANCELED.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActivityBinding;
import app.util.DeviceActions;
import ads.config.AdManager;
import ads.config.RemoteConfig;
import banner.BannerAdsManager;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import compat.BundleUtils;
import com.bumptech.glide.AppUtils;
import com.bumptech.glide.CommonUtils;
import com.calrinia.galnovio.R;
import com.calrinia.galnovio.model.WallpaperResponse;
import com.calrinia.galnovio.service.NotificationService;
import com.calrinia.galnovio.util.PrefsUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class PreviewBackgroundActivity extends BasesActivity {
    /**
     * Set once in onCreate after every view is found; every read checks it for null and throws the
     * Kotlin uninitialized-property exception if it is missing.
     */
    ActivityBinding binding;
    /**
     * Remote-config switch for the banner shown in adFrame; initAds does nothing when it is false.
     */
    private boolean configBanner;
    /**
     * Remote-config switch for the interstitial; when it is false, showInter runs its action at
     * once.
     */
    boolean configInter;
    /**
     * Gallery uri string from data_bundle, set only when stateValue is false; SaveImageCoroutine
     * parses it.
     */
    String imageUri;
    /**
     * Parcelable wallpaper item, read only when stateValue is true; getData shows its thumbnail.
     */
    WallpaperResponse itemWallpaper;
    /**
     * Defaults to true, so if data_bundle is missing or reading it throws, the item counts as a
     * wallpaper and the save click requires a network connection.
     */
    boolean stateValue = true;

    /**
     * Called from the save button once ImageErrorCallback has passed its CommonUtils.isNetworkConnected check.
     */
    final void handleSaveImageBackground() {
        // The coroutine runs on the lifecycle scope, so it is bound to this activity's lifecycle.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PreviewWallpaperCoroutine(this, null));
    }

    private final void initAds() {
        if (this.configBanner) {
            ActivityBinding activityBinding = this.binding;
            if (activityBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Tags adFrame with the screen name before the banner is loaded into it.
            activityBinding.adFrame.setTag(getScreen());
            BannerAdsManager bannerAds = AdManager.getInstance().getSplashConfig();
            ActivityBinding activityBinding2 = this.binding;
            if (activityBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The banner manager comes from AdManager's getSplashConfig and is loaded with the
            // fixed placement "background-image-screen".
            bannerAds.loadBanner(this, activityBinding2.adFrame, "background-image-screen");
        }
    }

    /**
     * Public entry to the private showInter$lambda$2, which null-checks the action and invokes it.
     */
    public static void runOnShow(Function0 voidAction) {
        showInter$lambda$2(voidAction);
    }

    private static final void showInter$lambda$2(Function0 $onShow) {
        Intrinsics.checkNotNullParameter($onShow, "$onShow");
        $onShow.invoke();
    }

    private final void saveImageBackground() {
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        AppCompatTextView appCompatTextView = activityBinding.saveBackground;
        Intrinsics.checkExpressionValueIsNotNull(appCompatTextView, "saveBackground");
        // The save button's handler is ImageErrorCallback 3, which reaches its default branch and
        // saves or shows a no-internet toast.
        PrefsUtils.setOnSafeClickListener(appCompatTextView, new ImageErrorCallback(this, 3));
    }

    /**
     * Starts NotificationService with data_id_notification set to i; updateBg passes 23.
     */
    private final void sendDataService(int i) {
        Intent intent = new Intent(this, NotificationService.class);
        intent.putExtra("data_id_notification", i);
        startService(intent);
    }

    /**
     * When the interstitial is on, the action is wrapped in ActivityShowRunnable 5 and handed to
     * the show call, which decides when it runs.
     */
    final void showInter(Function0 voidAction) {
        if (!this.configInter) {
            voidAction.invoke();
        } else {
            AdManager.getInstance().getLoadInter().show(this, new ActivityShowRunnable(voidAction, 5), true);
        }
    }

    final void updateBg() {
        // Final step after a successful apply: sets wallpaper flag 1, sends service id 23, sets
        // loading to true (onCreate set it to false), returns RESULT_OK and finishes.
        PrefsUtils.updateWallpaperFlag(1, this);
        sendDataService(23);
        PrefsUtils.setLoading(this, true);
        setResult(-1);
        finish();
    }

    @Override // com.calrinia.galnovio.screen.activity.BasesActivity
    public Context getContext() {
        return this;
    }

    @Override // com.calrinia.galnovio.screen.activity.BasesActivity
    public String getScreen() {
        return "preview_background_image_scr";
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        com.bumptech.glide.AppUtils.enableEdgeToEdge(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_preview_background, null, false);
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.ad_frame;
        // Views are looked up in a fixed order, and each success moves missingId to the next ID.
        // On the first null, the exception below therefore names exactly that view. Three
        // looked-up views are only checked for presence and are not kept in the binding.
        FrameLayout frameLayout = (FrameLayout) DeviceActions.findViewByIdRecursive(R.id.ad_frame, inflate);
        if (frameLayout != null) {
            missingId = R.id.back_screen;
            AppCompatImageView backScreen = (AppCompatImageView) DeviceActions.findViewByIdRecursive(R.id.back_screen, inflate);
            if (backScreen != null) {
                missingId = 2131362339;
                if ((AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362339, inflate) != null) {
                    missingId = 2131362348;
                    AppCompatImageView imageBackground = (AppCompatImageView) DeviceActions.findViewByIdRecursive(2131362348, inflate);
                    if (imageBackground != null) {
                        missingId = 2131362385;
                        if ((AppCompatTextView) DeviceActions.findViewByIdRecursive(2131362385, inflate) != null) {
                            missingId = 2131362767;
                            if ((ProgressBar) DeviceActions.findViewByIdRecursive(2131362767, inflate) != null) {
                                missingId = R.id.save_background;
                                AppCompatTextView saveBackground = (AppCompatTextView) DeviceActions.findViewByIdRecursive(R.id.save_background, inflate);
                                if (saveBackground != null) {
                                    missingId = R.id.view_progress;
                                    LinearLayout viewProgress = (LinearLayout) DeviceActions.findViewByIdRecursive(R.id.view_progress, inflate);
                                    if (viewProgress != null) {
                                        // The inflated root is cast to ConstraintLayout and
                                        // becomes the content view.
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        this.binding = new ActivityBinding(root, frameLayout, backScreen, imageBackground, saveBackground, viewProgress);
                                        setContentView(root);
                                        // The key literals are non-empty, so each switch equals
                                        // RemoteConfig's getBoolean value for that key.
                                        this.configBanner = !"config_banner_preview_background_screen".isEmpty() && RemoteConfig.getInstance().getBoolean("config_banner_preview_background_screen");
                                        boolean bool = !"config_inter_preview_background_screen".isEmpty() && RemoteConfig.getInstance().getBoolean("config_inter_preview_background_screen");
                                        this.configInter = bool;
                                        if (bool) {
                                            // The interstitial is preloaded only when showInter
                                            // may need it later.
                                            AdManager.getInstance().getLoadInter().load(null);
                                        }
                                        ActivityBinding activityBinding = this.binding;
                                        if (activityBinding == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        FrameLayout adFrame = activityBinding.adFrame;
                                        Intrinsics.checkExpressionValueIsNotNull(adFrame, "adFrame");
                                        // binding must exist before this point, because
                                        // applyWindowsInsert, initAds, getData and the click setup
                                        // all read it.
                                        applyWindowsInsert(adFrame);
                                        setTransparentNavigationBar(this);
                                        initAds();
                                        getData();
                                        // Loading is cleared here; updateBg sets it back to true
                                        // when the screen finishes with success.
                                        PrefsUtils.setLoading(this, false);
                                        saveImageBackground();
                                        ActivityBinding activityBinding2 = this.binding;
                                        if (activityBinding2 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                                            throw null;
                                        }
                                        AppCompatImageView appCompatImageView = activityBinding2.backScreen;
                                        Intrinsics.checkExpressionValueIsNotNull(appCompatImageView, "backScreen");
                                        // Back button handler is ImageErrorCallback 2: it logs the
                                        // click, then closes through showInter with
                                        // RESULT_CANCELED.
                                        PrefsUtils.setOnSafeClickListener(appCompatImageView, new ImageErrorCallback(this, 2));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns missingId into the
        // resource name shown in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BannerAdsManager bannerAds = AdManager.getInstance().getSplashConfig();
        ActivityBinding activityBinding = this.binding;
        if (activityBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // destroyBanner is called whether or not configBanner loaded a banner.
        bannerAds.destroyBanner(activityBinding.adFrame);
    }

    @Override // com.calrinia.galnovio.screen.activity.BasesActivity
    public void onHandleOnBackPressed() {
        // RESULT_CANCELED, the same result as ImageLoadCallback's default branch.
        setResult(0);
        AppUtils.logAction(this, "swipe", "swipe_back", getScreen());
        finish();
    }

    private final void getData() {
        // Every exception while reading the bundle is swallowed, leaving stateValue, itemWallpaper
        // and imageUri at their defaults.
        Bundle bundleExtra = null;
        try {
            Intent intent = getIntent();
            Bundle extras = intent.getExtras();
            if (extras != null) {
                bundleExtra = extras.getBundle("data_bundle");
            }
            if (bundleExtra != null) {
                // Bundle.getBoolean returns false when state_data is absent, so a bundle without
                // it is treated as a gallery image.
                boolean z = bundleExtra.getBoolean("state_data");
                this.stateValue = z;
                if (z) {
                    // API 33 and above read the parcelable through
                    // BundleUtils.getParcelableCompat; older versions read key_background with
                    // plain getParcelable.
                    if (Build.VERSION.SDK_INT >= 33) {
                        this.itemWallpaper = (WallpaperResponse) BundleUtils.getParcelableCompat(bundleExtra);
                    } else {
                        this.itemWallpaper = (WallpaperResponse) bundleExtra.getParcelable("key_background");
                    }
                } else {
                    this.imageUri = bundleExtra.getString("uri_result");
                }
            }
        } catch (Exception unused) {
        }
        // For a gallery image, imageUri is null if the bundle had no uri_result, and it is passed
        // to loadImageUrl as it is.
        if (!this.stateValue) {
            String imageUri = this.imageUri;
            ActivityBinding activityBinding = this.binding;
            if (activityBinding != null) {
                AppCompatImageView imageBackground = activityBinding.imageBackground;
                Intrinsics.checkExpressionValueIsNotNull(imageBackground, "imageBackground");
                PrefsUtils.loadImageUrl(imageBackground, imageUri);
                return;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        WallpaperResponse wallpaperResponse = this.itemWallpaper;
        // With no item, for example when there is no bundle and stateValue stays true, no image is
        // loaded into imageBackground.
        if (wallpaperResponse != null) {
            String imageThumb = wallpaperResponse.getImage_thumb();
            ActivityBinding activityBinding2 = this.binding;
            if (activityBinding2 != null) {
                AppCompatImageView imageBackground = activityBinding2.imageBackground;
                Intrinsics.checkExpressionValueIsNotNull(imageBackground, "imageBackground");
                PrefsUtils.loadImageUrl(imageBackground, imageThumb);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
