/*
 * Sets up a paged start screen: a ViewPager2 with a dot indicator, a continue button, and two
 * native ad frames, the first visible only on page 0 and the second only on the last page.
 * onCreate binds each required view and styles the system bars by night mode. It then reads
 * several remote config flags, fills each ad frame through an AdManager controller unless that
 * frame's flag disables it, and syncs frame visibility to the current page. The shared
 * pageChangeListener is registered in onCreate and removed in onDestroy as the same instance.
 * pageList, empty by default, decides which index counts as the last page.
 */
package com.lanrivio.base.startpage.startpage;

import kotlin.collections.CollectionsKt;

import pager.PageChangeCallback;

import app.util.DeviceActions;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowInsetsController;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.tasks.StartPageBinding;

import app.widget.EmptyClickListener;

import com.bumptech.glide.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ads.config.AdManager;
import ads.config.RemoteConfig;

import app.layout.LayoutController;

import com.calrinia.galnovio.R;

/**
 * onCreate may be extended by subclasses, while onDestroy is final; setAdsEnabled is abstract.
 */
public abstract class BaseStartPageActivity extends AppCompatActivity {

    public static final int STABLE = 0;
    public StartPageBinding binding;
    /**
     * Set in onCreate and true only when config_start_page_style is exactly 1.
     */
    public boolean styleEnabled;
    public boolean showNativeFullScreen;
    public boolean adsLoaded;
    /**
     * updateAdVisibility compares positions with this list's last index; while the list is empty
     * that index is -1, so the second ad frame stays hidden.
     */
    public List pageList = CollectionsKt.emptyList();
    /**
     * Created with the field so that one instance is available both to register in onCreate and to
     * unregister in onDestroy; it is built from this activity and 2.
     */
    public final PageChangeCallback pageChangeListener = new PageChangeCallback(this, 2);

    public abstract void setAdsEnabled(boolean enabled);

    /**
     * Shows adFrame only at position 0 and adFrame2 only at the last pageList index; with three
     * pages, position 0 shows the first frame, 1 shows neither, and 2 shows the second, while a
     * single page shows both at 0.
     */
    public final void updateAdVisibility(int position) {
        StartPageBinding pageBinding = this.binding;
        // Each binding null check throws Kotlin's uninitialized-property error if this runs before
        // onCreate assigns the binding.
        if (pageBinding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ((FrameLayout) pageBinding.adFrame).setVisibility(position == 0 ? 0 : 8);
        StartPageBinding pageBinding2 = this.binding;
        if (pageBinding2 == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        FrameLayout frameLayout = (FrameLayout) pageBinding2.adFrame2;
        Intrinsics.checkNotNullExpressionValue(frameLayout, "adFrame2");
        frameLayout.setVisibility(position == this.pageList.size() - 1 ? 0 : 8);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Called before the layout is inflated and before any window flag below is set.
        AppUtils.enableEdgeToEdge(this);
        View inflate = getLayoutInflater().inflate(R.layout.activity_start_simple, null, false);
        // Same pattern as the custom start screen: missingId names each view before its lookup,
        // and the throw after the nested ifs reports the first one that is absent.
        int missingId = R.id.adContainer;
        LinearLayout linearLayout = (LinearLayout) DeviceActions.findChildViewById(R.id.adContainer, inflate);
        if (linearLayout != null) {
            missingId = R.id.adFrame;
            FrameLayout frameLayout = (FrameLayout) DeviceActions.findChildViewById(R.id.adFrame, inflate);
            if (frameLayout != null) {
                missingId = R.id.adFrame2;
                FrameLayout frameLayout2 = (FrameLayout) DeviceActions.findChildViewById(R.id.adFrame2, inflate);
                if (frameLayout2 != null) {
                    missingId = R.id.back;
                    AppCompatImageView appCompatImageView = (AppCompatImageView) DeviceActions.findChildViewById(R.id.back, inflate);
                    if (appCompatImageView != null) {
                        missingId = R.id.indicator;
                        StartPageIndicator startPageIndicator = (StartPageIndicator) DeviceActions.findChildViewById(R.id.indicator, inflate);
                        if (startPageIndicator != null) {
                            missingId = R.id.loadingView;
                            FrameLayout frameLayout3 = (FrameLayout) DeviceActions.findChildViewById(R.id.loadingView, inflate);
                            if (frameLayout3 != null) {
                                missingId = R.id.tvContinue;
                                TextView textView = (TextView) DeviceActions.findChildViewById(R.id.tvContinue, inflate);
                                if (textView != null) {
                                    missingId = R.id.viewPager;
                                    ViewPager2 viewPager2 = (ViewPager2) DeviceActions.findChildViewById(R.id.viewPager, inflate);
                                    if (viewPager2 != null) {
                                        ConstraintLayout root = (ConstraintLayout) inflate;
                                        // From here on the binding is assigned, so the repeated
                                        // null checks that follow cannot fail.
                                        this.binding = new StartPageBinding(root, linearLayout, frameLayout, frameLayout2, appCompatImageView, startPageIndicator, frameLayout3, textView, viewPager2, 2);
                                        setContentView(root);
                                        // 48 masks uiMode's night bits and 32 is the night value,
                                        // so an undefined night mode counts as day and gets the
                                        // light-bar treatment.
                                        boolean nightMode = (getResources().getConfiguration().uiMode & 48) == 32;
                                        // These layout flags remain in place on API 30 and later;
                                        // older versions overwrite them below with the same flags
                                        // plus the light-status bit outside night mode.
                                        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                                        getWindow().setStatusBarColor(0);
                                        int sdkInt = Build.VERSION.SDK_INT;
                                        // From API 30 the light-bar appearance goes through the
                                        // insets controller. Light status bars give dark icons in
                                        // light mode. Older versions use the light-status-bar flag
                                        // for the same effect.
                                        if (sdkInt >= 30) {
                                            WindowInsetsController insetsController = getWindow().getInsetsController();
                                            if (insetsController != null) {
                                                // The mask limits the change to the light-status-bar
                                                // bit and leaves the other appearance bits alone; a
                                                // value of 0 clears the bit in night mode, and a
                                                // null controller skips the step.
                                                insetsController.setSystemBarsAppearance(nightMode ? 0 : WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS, WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS);
                                            }
                                        } else {
                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | (nightMode ? 0 : View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));
                                        }
                                        // Opaque black navigation bar at night, white otherwise.
                                        getWindow().setNavigationBarColor(nightMode ? -16777216 : -1);
                                        // The cutout attribute only exists from API 28.
                                        if (sdkInt >= 28) {
                                            getWindow().getAttributes().layoutInDisplayCutoutMode = 1;
                                        }
                                        RemoteConfig remoteConfig = RemoteConfig.getInstance();
                                        Intrinsics.checkNotNullExpressionValue(remoteConfig, "getInstance(...)");
                                        // Any value other than 1 leaves styleEnabled false;
                                        // showNativeFullScreen on the next line is read as a plain
                                        // boolean flag.
                                        this.styleEnabled = remoteConfig.getLong(0L, "config_start_page_style") == 1;
                                        this.showNativeFullScreen = RemoteConfig.getInstance().getBoolean("show_native_full_screen");
                                        StartPageBinding pageBinding = this.binding;
                                        if (pageBinding == null) {
                                            Intrinsics.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        // Dot size, spacing and both colours must be set before
                                        // setItemCount, which reads them as it creates dots;
                                        // setItemCount is not called here.
                                        StartPageIndicator startPageIndicator2 = (StartPageIndicator) pageBinding.indicator;
                                        Resources resources = getResources();
                                        int itemSizeRes = R.dimen._8dp;
                                        int dimensionPixelSize = resources.getDimensionPixelSize(itemSizeRes);
                                        int dimensionPixelSize2 = getResources().getDimensionPixelSize(R.dimen._5dp);
                                        int color = getColor(R.color.gray_4a);
                                        int color2 = getColor(R.color.gray_71);
                                        startPageIndicator2.itemSize = dimensionPixelSize;
                                        startPageIndicator2.itemSpacing = dimensionPixelSize2;
                                        startPageIndicator2.focusedColor = color;
                                        startPageIndicator2.unfocusedColor = color2;
                                        // setFocusedItem(0) below records page 0 as focused; dots
                                        // that setItemCount adds later start in the unfocused
                                        // colour until setFocusedItem runs again.
                                        StartPageBinding pageBinding2 = this.binding;
                                        if (pageBinding2 == null) {
                                            Intrinsics.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ((StartPageIndicator) pageBinding2.indicator).setFocusedItem(0);
                                        // Page changes reach pageChangeListener from this point
                                        // until onDestroy removes it.
                                        StartPageBinding pageBinding3 = this.binding;
                                        if (pageBinding3 == null) {
                                            Intrinsics.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ((ViewPager2) pageBinding3.viewPager).registerOnPageChangeCallback(this.pageChangeListener);
                                        StartPageBinding pageBinding4 = this.binding;
                                        if (pageBinding4 == null) {
                                            Intrinsics.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ((TextView) pageBinding4.tvContinue).setOnClickListener(new com.applovin.mediation.nativeAds.ScreenClickListener(this, 9));
                                        // Each ad frame gets its own tag before the ad layouts
                                        // below are applied to it.
                                        StartPageBinding pageBinding5 = this.binding;
                                        if (pageBinding5 == null) {
                                            Intrinsics.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ((FrameLayout) pageBinding5.adFrame).setTag("start_page_screen");
                                        StartPageBinding pageBinding6 = this.binding;
                                        if (pageBinding6 == null) {
                                            Intrinsics.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ((FrameLayout) pageBinding6.adFrame2).setTag("start_page_2_screen");
                                        // Each frame is filled only when its own disable flag is
                                        // false, so the two can be switched off separately; both
                                        // use the same native config from
                                        // AppUtils.getStartNativeConfig.
                                        RemoteConfig remoteConfig2 = RemoteConfig.getInstance();
                                        Intrinsics.checkNotNullExpressionValue(remoteConfig2, "getInstance(...)");
                                        if (!remoteConfig2.getBoolean("disable_start_page_native")) {
                                            // The start-page controller fills adFrame, and
                                            // start-page-second fills adFrame2.
                                            LayoutController startPageController = AdManager.getInstance().getController("start-page");
                                            StartPageBinding pageBinding7 = this.binding;
                                            if (pageBinding7 == null) {
                                                Intrinsics.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                            startPageController.applyLayout((FrameLayout) pageBinding7.adFrame, AppUtils.getStartNativeConfig(this));
                                        }
                                        RemoteConfig remoteConfig3 = RemoteConfig.getInstance();
                                        Intrinsics.checkNotNullExpressionValue(remoteConfig3, "getInstance(...)");
                                        if (!remoteConfig3.getBoolean("disable_start_page_native_2")) {
                                            LayoutController secondPageController = AdManager.getInstance().getController("start-page-second");
                                            StartPageBinding pageBinding8 = this.binding;
                                            if (pageBinding8 == null) {
                                                Intrinsics.throwUninitializedProperty("binding");
                                                throw null;
                                            }
                                            secondPageController.applyLayout((FrameLayout) pageBinding8.adFrame2, AppUtils.getStartNativeConfig(this));
                                        }
                                        // The overlay is hidden with GONE (8); its click listener
                                        // makes it clickable, so once shown it keeps taps from
                                        // reaching views beneath.
                                        StartPageBinding pageBinding9 = this.binding;
                                        if (pageBinding9 == null) {
                                            Intrinsics.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        FrameLayout frameLayout4 = (FrameLayout) pageBinding9.loadingView;
                                        Intrinsics.checkNotNullExpressionValue(frameLayout4, "loadingView");
                                        frameLayout4.setVisibility(8);
                                        StartPageBinding pageBinding10 = this.binding;
                                        if (pageBinding10 == null) {
                                            Intrinsics.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        ((FrameLayout) pageBinding10.loadingView).setOnClickListener(new EmptyClickListener(5));
                                        // Syncs the ad frames to the pager's current item now
                                        // rather than waiting for a page change; whether adFrame2
                                        // shows depends on what pageList holds at this point, and
                                        // it is empty by default.
                                        StartPageBinding pageBinding11 = this.binding;
                                        if (pageBinding11 == null) {
                                            Intrinsics.throwUninitializedProperty("binding");
                                            throw null;
                                        }
                                        updateAdVisibility(((ViewPager2) pageBinding11.viewPager).getCurrentItem());
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        StartPageBinding pageBinding = this.binding;
        if (pageBinding != null) {
            ((ViewPager2) pageBinding.viewPager).unregisterOnPageChangeCallback(this.pageChangeListener);
        } else {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
    }
}
