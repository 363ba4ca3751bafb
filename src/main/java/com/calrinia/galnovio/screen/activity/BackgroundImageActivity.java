/*
 * Shows a vertical list of background images and lets the user instead pick a JPEG or PNG from
 * another app. onCreate binds the required views and reads two RemoteConfig flags, which control
 * the banner and the interstitial. It then starts two lifecycle-scoped coroutines and wires the
 * click actions. A picked image's URI goes in a nested bundle to PreviewBackgroundActivity,
 * started with request code 1519. When that activity returns RESULT_OK, this one finishes. On
 * every resume the list is shown when the network is connected, and the disconnected panel when it
 * is not.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.theme.WallpaperViewModel;
import callbacks.NightShiftCallback;
import kotlin.jvm.JvmClassMappingKt;
import app.binding.ActivityBackgroundBinding;
import app.util.DeviceActions;
import androidx.lifecycle.LifecycleOwnerKt;
import com.calrinia.galnovio.util.PrefsUtils;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import display.AdDisplayUtils;
import kotlinx.coroutines.BuildersKt;
import app.adapter.BackgroundImageAdapter;
import kotlin.jvm.functions.Function0;
import producers.SplashActivity;
import banner.BannerAdsManager;
import ads.config.AdManager;
import ads.config.RemoteConfig;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BackgroundImageActivity extends BasesActivity {

    /**
     * Bundle keys for the preview screen; onCreate$lambda$2 writes the same literal strings, not
     * these constants, so a change here must be made there as well.
     */
    public static final String URI_RESULT = "uri_result";
    public static final String STATE_DATA = "state_data";
    public static final String DATA_BUNDLE = "data_bundle";
    public static final String OBJ_WALLPAPER = "key_background";
    /**
     * Assigned only at the end of onCreate and null before then, so pickPhoto must not run until
     * onCreate has completed.
     */
    private ActivityResultLauncher pickPhotoLauncher;
    BackgroundImageAdapter adapterBackground;
    ActivityBackgroundBinding binding;
    /**
     * Read from RemoteConfig in onCreate; showInter uses it to choose between running the callback
     * directly and going through the interstitial manager.
     */
    boolean configInter;
    private boolean configBanner;
    /**
     * Holds a kotlin.Lazy, so the view model is built on the first getWallpaperViewModel call, not
     * during construction.
     */
    private final kotlin.Lazy wallpaperViewModelDelegate;
    public static final ActivityHelper Companion = new ActivityHelper();

    public BackgroundImageActivity() {
        SplashActivity factoryProducer = new SplashActivity(this, 4);
        // ViewModelLazy takes the class, then the store producer, the factory producer and the
        // creation-extras producer, in that order. So the instance built with 5 supplies the store
        // and the one built with 4 supplies the factory.
        wallpaperViewModelDelegate = new androidx.lifecycle.ViewModelLazy(JvmClassMappingKt.getKotlinClass(WallpaperViewModel.class),
                new SplashActivity(this, 5),
                factoryProducer, new ActivityCreationExtrasProvider(this, 0));
    }

    final WallpaperViewModel getWallpaperViewModel() {
        return (WallpaperViewModel) wallpaperViewModelDelegate.getValue();
    }

    /**
     * Static bridge that only forwards the picker result to the lambda body, so callers outside
     * the class can deliver it.
     */
    public static void handlePickPhotoResult(BackgroundImageActivity activity, ActivityResult result) {
        onCreate$lambda$2(activity, result);
    }

    /**
     * Runs the callback unconditionally, the same as the branch of showInter used when
     * interstitials are off.
     */
    public static void invokeOnShow(Function0 onShow) {
        showInter$lambda$4(onShow);
    }

    /**
     * Reads binding, so it must run after onCreate has assigned it. When configBanner is false
     * nothing loads and the container stays empty; otherwise the container is tagged with the
     * screen name and given to the banner manager with its placement string.
     */
    private final void initAds() {
        if (configBanner) {
            binding.adContainer.setTag(getScreen());
            BannerAdsManager banner = AdManager.getInstance().getBanner();
            ActivityBackgroundBinding activityBackgroundBinding = binding;
            banner.loadBanner(this, activityBackgroundBinding.adContainer, "background-image-screen");
        }
    }

    private final void initDataWallpaper() {
        BackgroundImageClickAction backgroundImageActions = new BackgroundImageClickAction(this, 0);
        adapterBackground = new BackgroundImageAdapter(backgroundImageActions);
        // Orientation 1 is vertical; false keeps the item order unreversed.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), 1, false);
        ActivityBackgroundBinding activityBackgroundBinding = binding;
        activityBackgroundBinding.recycleBackground.setLayoutManager(linearLayoutManager);
        ActivityBackgroundBinding activityBackgroundBinding2 = binding;
        BackgroundImageAdapter backgroundImageAdapter = adapterBackground;
        activityBackgroundBinding2.recycleBackground.setAdapter(backgroundImageAdapter);
        // The coroutine runs in the activity's lifecycle scope, so it is cancelled on destroy; it
        // is launched only after the adapter field has been assigned.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundImageObserveCoroutine(this, null));
    }

    private final void onCheckLoadingWallpaper() {
        // Also lifecycle-scoped; onCreate starts it before initDataWallpaper.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundImageWallpaperCollector(this, null));
    }

    /**
     * Only RESULT_OK (-1) continues; a cancelled pick does nothing. String.valueOf turns a missing
     * intent into the text "null". The URI and state_data=false go in a nested bundle under
     * data_bundle, and request code 1519 routes the preview's answer to onActivityResult.
     */
    private static final void onCreate$lambda$2(BackgroundImageActivity activity, ActivityResult result) {
        if (result.getResultCode() == -1) {
            Intent res = result.getData();
            Bundle bundle = new Bundle();
            String uriResult = String.valueOf(res != null ? res.getData() : null);
            bundle.putString("uri_result", uriResult);
            bundle.putBoolean("state_data", false);
            Intent intent = new Intent(activity, PreviewBackgroundActivity.class);
            intent.putExtra("data_bundle", bundle);
            activity.startActivityForResult(intent, 1519);
        }
    }

    final void pickPhoto() {
        Intent intent = new Intent("android.intent.action.GET_CONTENT");
        intent.setType("image/*");
        intent.addCategory("android.intent.category.OPENABLE");
        intent.putExtra("android.intent.extra.MIME_TYPES", new String[]{"image/jpeg", "image/png", "image/jpg"});
        ActivityResultLauncher activityResultLauncher = pickPhotoLauncher;
        // A chooser lets the user pick the source app; the result comes back through
        // pickPhotoLauncher's registered callback.
        Intent chooser = Intent.createChooser(intent, getString(2131951708));
        activityResultLauncher.launch(chooser);
    }

    private final void selectBackgroundFromGallery() {
        AppCompatTextView selectBackgroundGallery = binding.selectBackgroundGallery;
        // Click action variant 2 is bound to the gallery text view.
        PrefsUtils.setSafeClickListener(selectBackgroundGallery, new BackgroundImageClickAction(this, 2));
    }

    /**
     * With interstitials off the callback runs at once; otherwise it is wrapped and handed to the
     * interstitial manager, which decides when it runs.
     */
    private final void showInter(Function0 onShow) {
        if (!configInter) {
            onShow.invoke();
        } else {
            AdManager.getInstance().getInterstitialManager().show(this, new ActivityShowRunnable(onShow, 1));
        }
    }

    private static final void showInter$lambda$4(Function0 onShow) {
        onShow.invoke();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreen() {
        return "background_image_scr";
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1519 matches the code used to launch the preview. Finishing only on RESULT_OK means
        // backing out of the preview leaves the user on this list.
        if (requestCode == 1519 && resultCode == -1) {
            finish();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The base onCreate registers back handling, records the impression and styles the system
        // bars before this layout is inflated.
        super.onCreate(savedInstanceState);
        com.bumptech.glide.AppUtils.enableEdgeToEdge(this);
        LayoutInflater layoutInflater = getLayoutInflater();
        View root = layoutInflater.inflate(2131558430, null, false);
        // Each required child view is looked up in turn; a missing one fails with its resource name.
        int missingId = 2131361885;
        FrameLayout adContainer = (FrameLayout) DeviceActions.findChildViewById(2131361885, root);
        if (adContainer != null) {
            missingId = 2131362005;
            ImageView backScreen = (ImageView) DeviceActions.findChildViewById(2131362005, root);
            if (backScreen != null) {
                missingId = 2131362385;
                // This child and the one at 2131362767 are only checked for presence; neither is
                // kept in the binding.
                if ((AppCompatTextView) DeviceActions.findChildViewById(2131362385, root) != null) {
                    missingId = 2131362419;
                    LinearLayout llDisconnected = (LinearLayout) DeviceActions.findChildViewById(2131362419, root);
                    if (llDisconnected != null) {
                        missingId = 2131362767;
                        if ((ProgressBar) DeviceActions.findChildViewById(2131362767, root) != null) {
                            missingId = 2131362781;
                            RecyclerView recycleBackground = (RecyclerView) DeviceActions.findChildViewById(2131362781, root);
                            if (recycleBackground != null) {
                                missingId = 2131362829;
                                AppCompatTextView selectBackgroundGallery = (AppCompatTextView) DeviceActions.findChildViewById(2131362829, root);
                                if (selectBackgroundGallery != null) {
                                    missingId = 2131363030;
                                    LinearLayout linearLayout = (LinearLayout) DeviceActions.findChildViewById(2131363030, root);
                                    if (linearLayout != null) {
                                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                                        binding = new ActivityBackgroundBinding(rootLayout, adContainer, backScreen,
                                                llDisconnected, recycleBackground, selectBackgroundGallery, linearLayout);
                                        this.setContentView(rootLayout);
                                        // Both flags must be set before initAds and the preload
                                        // check below, which read them.
                                        configBanner = "config_banner_list_background_screen".length() == 0 ? false : RemoteConfig.getInstance().getBoolean("config_banner_list_background_screen");
                                        configInter = "config_inter_click_item_background".length() == 0 ? false : RemoteConfig.getInstance().getBoolean("config_inter_click_item_background");
                                        initAds();
                                        if (configInter) {
                                            // The interstitial is preloaded only when configInter
                                            // is true.
                                            AdManager.getInstance().getInterstitialManager().preload(null);
                                        }

                                        onCheckLoadingWallpaper();
                                        initDataWallpaper();
                                        ImageView backScreenView = binding.backScreen;
                                        // Click action variant 1 is bound to the back image.
                                        PrefsUtils.setSafeClickListener(backScreenView, new BackgroundImageClickAction(this, 1));
                                        selectBackgroundFromGallery();
                                        // Registering in onCreate satisfies the Activity Result
                                        // API's rule that registration happens before the activity
                                        // is started; pickPhoto relies on this field.
                                        this.pickPhotoLauncher = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new NightShiftCallback(this, 8));
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // missingId holds the last ID tried, so the message names the first absent child. For
        // example, if the RecyclerView is missing, it reports the name for 2131362781.
        String message = "Missing required view with ID: ".concat(root.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner is destroyed whether or not configBanner ever loaded one.
        BannerAdsManager banner = AdManager.getInstance().getBanner();
        ActivityBackgroundBinding activityBackgroundBinding = binding;

        banner.destroyBanner(activityBackgroundBinding.adContainer);
    }

    @Override
    public void onHandleOnBackPressed() {
        // Logs the back gesture with this screen's name before closing.
        com.bumptech.glide.AppUtils.logAction(this, "swipe", "swipe_back", getScreen());
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on each resume, so returning after a connectivity change switches between the
        // list and the disconnected panel. super.onResume has already reported the screen to the
        // interstitial manager.
        if (com.bumptech.glide.CommonUtils.isNetworkConnected(this)) {
            RecyclerView recycleBackground = binding.recycleBackground;
            AdDisplayUtils.show(recycleBackground);
            LinearLayout llDisconnected = binding.llDisconnected;
            AdDisplayUtils.hide(llDisconnected);
        } else {
            RecyclerView recycleBackground = binding.recycleBackground;
            AdDisplayUtils.hide(recycleBackground);
            LinearLayout llDisconnected = binding.llDisconnected;
            AdDisplayUtils.show(llDisconnected);
        }

    }
}
