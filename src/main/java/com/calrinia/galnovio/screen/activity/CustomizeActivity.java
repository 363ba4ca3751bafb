/*
 * Builds a screen for customizing the control panel. onCreate inflates a layout, looks up every
 * required view and packs them into a ContentPanelBinding, then reads three RemoteConfig flags
 * that gate an interstitial, a native ad and a collapsible banner. Each onResume relaunches the
 * control-preview coroutine and works out from shared preferences which wallpaper the background
 * image shows. Rows and the back arrow are wired to numbered CustomizeClickListener cases.
 * handleActivityResult opens the enable-control bottom sheet when an OK result asks for it.
 * binding must be set before any getBinding call, which fixes the order of steps in onCreate.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import ads.config.AdManager;
import ads.config.RemoteConfig;
import banner.BannerAdsManager;
import binding.ContentBinding;
import app.binding.ContentPanelBinding;
import callbacks.NightShiftCallback;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.LifecycleOwnerKt;
import display.AdDisplayUtils;
import kotlin.jvm.functions.Function0;
import app.layout.LayoutObserver;
import app.layout.NativeAdConfig;
import app.galnovio.ui.ControlPreviewInflater;
import app.util.DeviceActions;

import com.bumptech.glide.ActivityUtils;
import com.bumptech.glide.AnalyticsLogger;
import com.calrinia.galnovio.screen.dialog.RequireEnableControlBottomSheet;
import com.calrinia.galnovio.util.PrefsUtils;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class CustomizeActivity extends BasesActivity {
    /**
     * Expected value of the KEY_SHOW_DIALOG extra; only an exact match in handleActivityResult
     * leads to the enable-control check.
     */
    public static final String KEY_VALUE = "show_dialog_require";
    /**
     * Name of the Intent extra read from an OK result in handleActivityResult.
     */
    public static final String KEY_SHOW_DIALOG = "key_show_dialog";
    public static final CustomizeActivityCompanion Companion = new CustomizeActivityCompanion();

    /**
     * The screen name is passed to the analytics events here and set as the tag of banCe in
     * initAds.
     */
    @Override
    public String getScreen() {
        return "customize_scr";
    }

    /**
     * Assigned once in onCreate after all view lookups succeed; read only through getBinding,
     * which throws while it is still null.
     */
    ContentPanelBinding binding;

    /**
     * Read from RemoteConfig in onCreate; when false, no interstitial is preloaded and showInter
     * runs its action at once.
     */
    boolean configInter;
    /**
     * Registered in onCreate, because registerForActivityResult must be called before the activity
     * reaches STARTED.
     */
    ActivityResultLauncher resultLauncher;
    ControlPreviewInflater controlPreviewInflater;

    /**
     * A single bottom-sheet instance created in onCreate and reused by every listenerEnableControl
     * call.
     */
    private RequireEnableControlBottomSheet dialogRequire;
    /**
     * Starts CustomizePreviewSetup in the activity's lifecycleScope, so the coroutine is cancelled
     * when the activity is destroyed; the default start mode schedules it at once on that scope's
     * dispatcher.
     */
    private void inflateControlPreview() {
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CustomizePreviewSetup(this, null));
    }

    /**
     * When true, initAds requests a native ad into the bannerMedium container.
     */
    private boolean configNative;

    /**
     * When true, initAds loads a collapsible banner into banCe; onDestroy releases banCe whether
     * or not this flag was set.
     */
    private boolean configBannerCollapse;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.enableEdgeToEdge(this);

        // Inflated with no parent, so the returned root is the layout's own top view; it is later
        // cast to ConstraintLayout and passed to setContentView.
        View rootView1 = getLayoutInflater().inflate(2131558435, null, false);
        // i always holds the ID currently being looked up. If a lookup returns null, control falls
        // out of the nested ifs to the throw at the end, which names exactly that resource; each
        // deeper level is reached only when every earlier view was found.
        int i = 2131361887;
        FrameLayout banCe = (FrameLayout) DeviceActions.findViewByIdRecursive(i, rootView1);
        if (banCe != null) {
            i = 2131361888;
            FrameLayout bannerMedium = (FrameLayout) DeviceActions.findViewByIdRecursive(i, rootView1);
            if (bannerMedium != null) {
                i = 2131362005;
                ImageView backScreen = (ImageView) DeviceActions.findViewByIdRecursive(i, rootView1);
                if (backScreen != null) {
                    i = 2131362059;
                    CardView cardBg = (CardView) DeviceActions.findViewByIdRecursive(i, rootView1);
                    if (cardBg != null) {
                        i = 2131362250;
                        TextView dec = (TextView) DeviceActions.findViewByIdRecursive(i, rootView1);
                        if (dec != null) {
                            i = 2131362345;
                            FrameLayout previewFrame = (FrameLayout) DeviceActions.findViewByIdRecursive(i, rootView1);
                            if (previewFrame != null) {
                                i = 2131362348;
                                AppCompatImageView imageBackground = (AppCompatImageView) DeviceActions.findViewByIdRecursive(i, rootView1);
                                if (imageBackground != null) {
                                    i = 2131362385;
                                    AppCompatTextView materialCardView = (AppCompatTextView) DeviceActions.findViewByIdRecursive(i, rootView1);
                                    if (materialCardView != null) {
                                        i = 2131362400;
                                        // right1 is then searched for the content panel's
                                        // children. It is cast to LinearLayout further down, so
                                        // the layout must declare it as one or the cast throws
                                        // ClassCastException.
                                        View right1 = DeviceActions.findViewByIdRecursive(i, rootView1);
                                        if (right1 != null) {
                                            // -------- CHÚ Ý: Từ đây bắt đầu lấy con của 'right1' để xây ContentBinding
                                            int j = 2131361965;
                                            // j plays the same role as i for views inside right1:
                                            // a null here skips to the throw after the nested
                                            // block, which names the missing child ID through
                                            // right1's resources.
                                            ConstraintLayout animationLayout1 = (ConstraintLayout) DeviceActions.findViewByIdRecursive(j, right1);
                                            if (animationLayout1 != null) {
                                                j = 2131362007;
                                                ConstraintLayout backgroundLayout1 = (ConstraintLayout) DeviceActions.findViewByIdRecursive(j, right1);
                                                if (backgroundLayout1 != null) {
                                                    j = 2131362142;
                                                    ConstraintLayout controllersLayout1 = (ConstraintLayout) DeviceActions.findViewByIdRecursive(j, right1);
                                                    if (controllersLayout1 != null) {
                                                        j = 2131362172;
                                                        View customizeView1 = DeviceActions.findViewByIdRecursive(j, right1);
                                                        if (customizeView1 != null) {
                                                            j = 2131362187;
                                                            ConstraintLayout drawerPosition1 = (ConstraintLayout) DeviceActions.findViewByIdRecursive(j, right1);
                                                            if (drawerPosition1 != null) {
                                                                j = 2131362337;
                                                                ImageView imgAnimation1 = (ImageView) DeviceActions.findViewByIdRecursive(j, right1);
                                                                if (imgAnimation1 != null) {
                                                                    j = 2131362338;
                                                                    ImageView imgBg1 = (ImageView) DeviceActions.findViewByIdRecursive(j, right1);
                                                                    if (imgBg1 != null) {
                                                                        j = 2131362340;
                                                                        ImageView imgCc1 = (ImageView) DeviceActions.findViewByIdRecursive(j, right1);
                                                                        if (imgCc1 != null) {
                                                                            j = 2131362341;
                                                                            ImageView imgController1 = (ImageView) DeviceActions.findViewByIdRecursive(j, right1);
                                                                            if (imgController1 != null) {
                                                                                j = 2131362923;
                                                                                TextView slideAnimInfo1 = (TextView) DeviceActions.findViewByIdRecursive(j, right1);
                                                                                if (slideAnimInfo1 != null) {
                                                                                    j = 2131362924;
                                                                                    TextView titleControllers1 = (TextView) DeviceActions.findViewByIdRecursive(j, right1);
                                                                                    if (titleControllers1 != null) {
                                                                                        j = 2131362925;
                                                                                        TextView titleDrawerPosition1 = (TextView) DeviceActions.findViewByIdRecursive(j, right1);
                                                                                        if (titleDrawerPosition1 != null) {
                                                                                            j = 2131362936;
                                                                                            TextView tvContentAnimation1 = (TextView) DeviceActions.findViewByIdRecursive(j, right1);
                                                                                            if (tvContentAnimation1 != null) {
                                                                                                LinearLayout rightRoot = (LinearLayout) right1;
                                                                                                ContentBinding content1 = new ContentBinding(
                                                                                                        animationLayout1,
                                                                                                        backgroundLayout1,
                                                                                                        controllersLayout1,
                                                                                                        customizeView1,
                                                                                                        drawerPosition1
                                                                                                );
                                                                                                // -------- Sau khi có content1 (kiểu ContentBinding), mới new pack chính
                                                                                                ContentPanelBinding content = new ContentPanelBinding(
                                                                                                        (ConstraintLayout) rootView1,
                                                                                                        banCe,
                                                                                                        bannerMedium,
                                                                                                        backScreen,
                                                                                                        previewFrame,
                                                                                                        imageBackground,
                                                                                                        content1
                                                                                                );
                                                                                                // Setup binding, content view and result launcher
                                                                                                binding = content;
                                                                                                // binding is already assigned at this point, so
                                                                                                // initClickListener, initAds and the back-arrow
                                                                                                // wiring below can call getBinding without throwing.
                                                                                                setContentView(rootView1);
                                                                                                // Results from activities launched through this
                                                                                                // launcher are delivered to NightShiftCallback case
                                                                                                // 10.
                                                                                                resultLauncher = registerForActivityResult(
                                                                                                        new StartActivityForResult(),
                                                                                                        new NightShiftCallback(this, 10)
                                                                                                );
                                                                                                // Initialize dialog requirement bottom sheet
                                                                                                dialogRequire = new RequireEnableControlBottomSheet();
                                                                                                // Các biến config
                                                                                                String CONFIG_BANNER_COLLAPSE_CUSTOMIZE_SCREEN = "config_banner_collapse_customize_screen";
                                                                                                String CONFIG_INTER_CUSTOMIZE_SCREEN = "config_inter_customize_screen";
                                                                                                String CONFIG_NATIVE_CUSTOMIZE_SCREEN = "config_native_customize_screen";

                                                                                                // Each key is a non-empty literal, so isEmpty is
                                                                                                // false and every flag comes from
                                                                                                // RemoteConfig.getBoolean.
                                                                                                configBannerCollapse = CONFIG_BANNER_COLLAPSE_CUSTOMIZE_SCREEN.isEmpty()
                                                                                                        ? false
                                                                                                        : RemoteConfig.getInstance().getBoolean(CONFIG_BANNER_COLLAPSE_CUSTOMIZE_SCREEN);
                                                                                                configInter = CONFIG_INTER_CUSTOMIZE_SCREEN.isEmpty()
                                                                                                        ? false
                                                                                                        : RemoteConfig.getInstance().getBoolean(CONFIG_INTER_CUSTOMIZE_SCREEN);
                                                                                                configNative = CONFIG_NATIVE_CUSTOMIZE_SCREEN.isEmpty()
                                                                                                        ? false
                                                                                                        : RemoteConfig.getInstance().getBoolean(CONFIG_NATIVE_CUSTOMIZE_SCREEN);

                                                                                                // The interstitial starts loading here, only when
                                                                                                // its flag is on, before any click can reach
                                                                                                // showInter.
                                                                                                if (configInter) {
                                                                                                    AdManager.getInstance().getLoadInter().load(null);
                                                                                                }
                                                                                                // initAds reads configNative and
                                                                                                // configBannerCollapse, so it must run after both
                                                                                                // are assigned above.
                                                                                                initClickListener();
                                                                                                initAds();
                                                                                                // The back arrow uses the debounced setter with
                                                                                                // CustomizeClickListener case 4, as the animation
                                                                                                // row does; the other three rows use the plain
                                                                                                // setter.
                                                                                                PrefsUtils.setDebouncedClickListener(
                                                                                                        getBinding().backScreen,
                                                                                                        new CustomizeClickListener(this, 4)
                                                                                                );

                                                                                                // This return is the only way out of onCreate that
                                                                                                // avoids the NullPointerException below.
                                                                                                return; // Kết thúc ngay khi đã "tìm" đủ mọi view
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
                                            // Nếu có bất kỳ child trong right1 null, throw
                                            throw new NullPointerException("Missing required view with ID: " + right1.getResources().getResourceName(j));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Nếu bất kỳ view nào của layout gốc bị null, throw
        throw new NullPointerException("Missing required view with ID: " + rootView1.getResources().getResourceName(i));
    }

    /**
     * Wires the content rows to CustomizeClickListener cases 0 to 3. drawerPosition,
     * customizeControllers and background use the plain setter, while animation uses the debounced
     * one.
     */
    private void initClickListener() {
        // Các listener cho drawer position, customize controllers, background, animation...

        PrefsUtils.setClickListener(getBinding().content.drawerPosition,
                new CustomizeClickListener(this,0));
        PrefsUtils.setClickListener(getBinding().content.customizeControllers,
                new CustomizeClickListener(this,1));
        PrefsUtils.setClickListener(getBinding().content.background,
                new CustomizeClickListener(this,2));
        PrefsUtils.setDebouncedClickListener(getBinding().content.animation,
                new CustomizeClickListener(this,3));

    }

    /**
     * Shows the enable-control bottom sheet only while the ena_control_center preference is false
     * or absent; when it is true, nothing happens.
     */
    private void listenerEnableControl() {
        SharedPreferences sharedPreference = PrefsUtils.getPrefs(this);
        boolean isEnableControl = sharedPreference.getBoolean("ena_control_center", false);
        if (!isEnableControl) {
            RequireEnableControlBottomSheet requireEnableControlBottomSheet = dialogRequire;
            if (requireEnableControlBottomSheet == null) {
                // dialogRequire is created in onCreate, so this throws only if the method runs
                // before that point.
                Intrinsics.throwUninitializedPropertyAccessException("dialogRequire");
                throw null;
            }
            RequireEnableControlBottomSheet dialogEnableControl = requireEnableControlBottomSheet;
            FragmentManager supportFragmentManager = getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
            // The sheet is shown through the support FragmentManager with an empty tag.
            ActivityUtils.showBottomSheet(dialogEnableControl, supportFragmentManager, "");
        }
    }

    /**
     * Phương thức này dùng để hành động khi nút quay lại được nhấn. Khi người dùng nhấn nút quay lại, phương thức này sẽ ghi lại sự kiện phân tích. Sau đó, nó kết thúc (hoặc đóng) hoạt động hiện tại.
     */
    @Override
    public void onHandleOnBackPressed() {
        AnalyticsLogger.logEvent(this, "swipe", "swipe_back", getScreen());
        finish();
    }

    /**
     * Phương thức này được gọi để tải ảnh nền trước tùy chỉnh.
     * Nó sẽ kiểm tra API hình nền và các tùy chọn khác để xác định hình nền sẽ được hiển thị.
     */


    private void loadBackgroundPreview() {
        // The background depends on three inputs: whether the API and gallery wallpaper strings
        // are empty, wallpaper_ct (default 1) and state_wall (default 3).
        String prefsApiIntro = PrefsUtils.getWallpaperApi(this);
        Intrinsics.checkNotNullExpressionValue(prefsApiIntro, "getWallpaperAPI(...)");
        boolean keyApiIntro = prefsApiIntro.length() == 0;
        // The gallery string is read only when the API string is empty. Otherwise keyGalleryIntro
        // stays false and the outer else branch runs.
        boolean keyGalleryIntro = false;
        if (keyApiIntro) {
            String prefsGalleryIntro = PrefsUtils.getWallpaperGallery(this);
            Intrinsics.checkNotNullExpressionValue(prefsGalleryIntro, "getWallpaperGallery(...)");
            keyGalleryIntro = prefsGalleryIntro.length() == 0;
        }
        // Both strings are empty: wallpaper_ct 2 hides the image, and any other value shows it and
        // clears its wallpaper.
        if (keyApiIntro && keyGalleryIntro) {
            SharedPreferences preferences = getSharedPreferences("sharedpreferences", MODE_PRIVATE);
            int currentConfig = preferences.getInt("wallpaper_ct", 1);
            if (currentConfig == 2) {
                ContentPanelBinding b = getBinding();
                AppCompatImageView imageBackground = b.imageBackground;
                Intrinsics.checkNotNullExpressionValue(imageBackground, "imageBackground");
                AdDisplayUtils.hide(imageBackground);
            } else {
                ContentPanelBinding b = getBinding();
                View imageBackground = b.imageBackground;
                Intrinsics.checkNotNullExpressionValue(imageBackground, "imageBackground");
                imageBackground.setVisibility(View.VISIBLE);
                ContentPanelBinding b2 = getBinding();
                AppCompatImageView imageBackground2 = b2.imageBackground;
                Intrinsics.checkNotNullExpressionValue(imageBackground2, "imageBackground");
                PrefsUtils.clearWallpaper(imageBackground2);
            }
        } else {
            // At least one string is set: wallpaper_ct 2 makes the image INVISIBLE, which keeps
            // its space in the layout.
            SharedPreferences preferences = getSharedPreferences("sharedpreferences", MODE_PRIVATE);
            int currentConfig = preferences.getInt("wallpaper_ct", 1);
            if (currentConfig == 2) {
                ContentPanelBinding b = getBinding();
                View imageBackground = b.imageBackground;
                Intrinsics.checkNotNullExpressionValue(imageBackground, "imageBackground");
                imageBackground.setVisibility(View.INVISIBLE);
            } else {
                // Only wallpaper_ct 1 shows and loads an image here; any other value apart from 2,
                // for example 5, leaves the view as it was.
                if (getSharedPreferences("sharedpreferences", MODE_PRIVATE).getInt("wallpaper_ct", 1) == 1) {
                    ContentPanelBinding b = getBinding();
                    View imageBackground = b.imageBackground;
                    Intrinsics.checkNotNullExpressionValue(imageBackground, "imageBackground");
                    imageBackground.setVisibility(View.VISIBLE);
                    SharedPreferences state = getSharedPreferences("sharedpreferences", MODE_PRIVATE);
                    int stateWall = state.getInt("state_wall", 3);
                    // Example: the API string is set, wallpaper_ct is 1 and state_wall is unset,
                    // which defaults to 3, so the API wallpaper is loaded. state_wall 4 loads the
                    // gallery string instead, and any other value loads nothing while the view
                    // stays visible.
                    switch (stateWall) {
                        case 3: {
                            ContentPanelBinding b2 = getBinding();
                            AppCompatImageView imageBackground2 = b2.imageBackground;
                            Intrinsics.checkNotNullExpressionValue(imageBackground2, "imageBackground");
                            String api = PrefsUtils.getWallpaperApi(this);
                            PrefsUtils.loadWallpaper(imageBackground2, api);
                            break;
                        }
                        case 4: {
                            ContentPanelBinding b2 = getBinding();
                            AppCompatImageView imageBackground2 = b2.imageBackground;
                            Intrinsics.checkNotNullExpressionValue(imageBackground2, "imageBackground");
                            String gallery =PrefsUtils.getWallpaperGallery(this);
                            PrefsUtils.loadWallpaper(imageBackground2, gallery);
                            break;
                        }
                        default: break;
                    }
                }
            }
        }
    }

    /**
     * Init native and banner ads
     */
    private void initAds() {
        // Both ads can be active at once, and each branch first sets banCe's tag to the screen
        // name.
        if (configNative) {
            ContentPanelBinding b1 = getBinding();
            b1.banCe.setTag(getScreen());

            // The native ad goes into bannerMedium. This activity is passed as both owner and
            // listener, together with a size config obtained for this activity.
            LayoutObserver layoutObserver = AdManager.getInstance().getAppOpenConfig();
            ContentPanelBinding b2 = getBinding();
            CustomizeActivity owner = this;
            CustomizeActivity listener = this;
            FrameLayout container = b2.bannerMedium;
            NativeAdConfig sizeType = ActivityUtils.getNativeAdConfig(this);
            layoutObserver.onLayoutChanged(
                    owner,
                    listener,
                    container,
                    sizeType
            );
        }
        if (configBannerCollapse) {
            ContentPanelBinding b3 = getBinding();
            b3.banCe.setTag(getScreen());

            BannerAdsManager banner = AdManager.getInstance().getExitConfig();
            // The collapsible banner loads into banCe with the placement string customize-screen
            // and an empty last argument.
            banner.loadBanner(
                    this,
                    getBinding().banCe,
                    "customize-screen",
                    ""
            );
        }
    }

    /**
     * Được gọi khi thành phần này được hiển thị lên giao diện người dùng.
     */
    @Override
    public void onResume() {
        // Runs on every resume, including the first one after onCreate, so the preview and the
        // background are rebuilt from the current preferences each time the screen returns to the
        // foreground.
        super.onResume();
        inflateControlPreview();
        loadBackgroundPreview();
    }

    /**
     * Gọi phương thức hủy của lớp cha và giải phóng tài nguyên quảng cáo.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The banner tied to banCe is released even when configBannerCollapse was false.
        BannerAdsManager banner = AdManager.getInstance().getExitConfig();
        banner.destroyBanner(getBinding().banCe);
    }

    /**
     * Hiển thị quảng cáo xen kẽ (interstitial ad) nếu được cấu hình.
     * @param runnable - hành động sẽ thực hiện sau khi quảng cáo đóng hoặc nếu không có quảng cáo.
     */
    private void showInter(Function0 runnable) {
        // With the flag off, the action runs synchronously on the calling thread. Otherwise it is
        // handed to the interstitial's show call wrapped in ActivityShowRunnable case 3.
        if (!configInter) {
            runnable.invoke();
            return;
        }
            AdManager.getInstance().getLoadInter().show(this,new ActivityShowRunnable(runnable, 3));
    }

    @Override
    public Context getContext() {
        return this;
    }

    /**
     * Throws UninitializedPropertyAccessException naming binding when called before onCreate
     * assigns it. The throw null that follows is never reached, because that Intrinsics call
     * always throws.
     */
    private ContentPanelBinding getBinding() {
        ContentPanelBinding contentPanelBinding = binding;
        if (contentPanelBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return contentPanelBinding;
    }

    /**
     * Static, with the activity passed in; both arguments must be non-null. Result code -1 is
     * Activity.RESULT_OK. A cancelled result, a null Intent, or a missing or different
     * KEY_SHOW_DIALOG extra all do nothing. Example: an OK result whose extra is
     * show_dialog_require calls listenerEnableControl, which still shows the sheet only if control
     * center is not enabled.
     */
    public static void handleActivityResult(CustomizeActivity customizeActivity, ActivityResult result) {
        Intrinsics.checkNotNullParameter(customizeActivity, "this$0");
        Intrinsics.checkNotNullParameter(result, "result");
        if (result.getResultCode() == -1) {
            Intent data = result.getData();
            String contains = data != null ? data.getStringExtra(KEY_SHOW_DIALOG) : null;
            if (contains != null) {
                if (Intrinsics.areEqual(contains, KEY_VALUE)) {
                    customizeActivity.listenerEnableControl();
                }
            }
        }
    }

    /**
     * Gọi lại hành động đã cho sau khi quảng cáo xen kẽ đã được hiển thị.
     * @param onShow hành động sẽ thực hiện
     */
    public static void invokeOnShow(Function0 onShow) {
        // Throws if onShow is null; otherwise the action runs at once on the calling thread.
        Intrinsics.checkNotNullParameter(onShow, "$onShow");
        onShow.invoke();
    }
}
