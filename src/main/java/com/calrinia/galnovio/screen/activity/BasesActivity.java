/*
 * Base activity that gives every screen the same startup and resume steps. onCreate registers a
 * back-press callback, records an impression event named by getScreen, then styles the status and
 * navigation bars, in that order. onResume reports the screen name to the interstitial manager.
 * Subclasses override getScreen (empty by default) and onHandleOnBackPressed (a no-op here).
 * Helpers attach an insets listener and make the navigation bar transparent.
 */
package com.calrinia.galnovio.screen.activity;

import insets.InsetsListener;
import app.analytics.ScreenTrackable;
import com.quaravex.eventlog.lib.data.ImpressionEvent;
import ads.config.AdManager;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsControllerCompat;

public class BasesActivity extends AppCompatActivity implements ScreenTrackable {

    public static final int NO_FLAGS = 0;

    /**
     * Attaches an InsetsListener built with 20 to the given view as its window-insets listener.
     */
    public void applyWindowsInsert(View viewBinding) {
        InsetsListener listener = new InsetsListener(20);
        ViewCompat.setOnApplyWindowInsetsListener(viewBinding, listener);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public String getScreen() {
        // Empty by default; getScreen is virtual, so the base onCreate and onResume already use a
        // subclass's name.
        return "";
    }

    public void handleBackPressedDispatcher() {
        getOnBackPressedDispatcher().addCallback(this, new androidx.fragment.app.BackPressCallback(this, 1));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.handleBackPressedDispatcher();
        this.trackingImp(savedInstanceState);
        this.onUpdateStatusAndNavigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        String screenName = getScreen();
        AdManager.getInstance().getInterstitialManager().onScreenResumed(screenName);

    }

    /**
     * Empty hook that subclasses override to react to back.
     */
    public void onHandleOnBackPressed() {
    }

    /**
     * Sets both bars to one colour with light-background (dark) icons, then lays content under the
     * status bar and turns it transparent, replacing the status colour set first.
     */
    public void onUpdateStatusAndNavigation() {
        int colorWindowStatusNavigation = this.getColor(2131099709);
        Window window1 = this.getWindow();
        if (window1 != null) {
            window1.setStatusBarColor(colorWindowStatusNavigation);
        }


        Window window2 = this.getWindow();
        if (window2 != null) {
            window2.setNavigationBarColor(colorWindowStatusNavigation);
        }


        Window window3 = this.getWindow();
        if (window3 != null) {
            View v2 = window3.getDecorView();
            new WindowInsetsControllerCompat(window3, v2).setAppearanceLightStatusBars(true);
        }


        Window window4 = this.getWindow();
        if (window4 != null) {
            View v3 = window4.getDecorView();
            new WindowInsetsControllerCompat(window4, v3).setAppearanceLightNavigationBars(true);
        }

        // 0x500 combines View.SYSTEM_UI_FLAG_LAYOUT_STABLE and SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN,
        // so content draws behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(0x00000500);
        getWindow().setStatusBarColor(Color.TRANSPARENT);

        // Cutout modes exist from API 28; short-edges lets content extend into a display cutout on
        // the short edges.
        if (Build.VERSION.SDK_INT >= 28) {
            getWindow().getAttributes().layoutInDisplayCutoutMode = android.view.WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

    }

    /**
     * Acts on the activity passed in, not on this one.
     */
    public void setTransparentNavigationBar(AppCompatActivity activity) {
        if (Build.VERSION.SDK_INT >= 30) {
            // edge to edge enable
            activity.getWindow().setDecorFitsSystemWindows(false);

            // Color Navigation bar transparent
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);

            WindowInsetsController insetsController = activity.getWindow().getInsetsController();
            if (insetsController != null) {
                insetsController.setSystemBarsAppearance(WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS, WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS);
            }

        } else {
            // edge to edge enable
            activity.getWindow().getDecorView().setSystemUiVisibility(0x00000700);

            // Color Navigation bar transparent
            activity.getWindow().setNavigationBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * A null bundle (fresh launch) always records. A restored bundle records unless its
     * isChangingConfigurations flag is true.
     */
    public void trackingImp(Bundle savedInstanceState) {
        if (savedInstanceState == null || !savedInstanceState.getBoolean("isChangingConfigurations")) {
            ImpressionEvent event = new ImpressionEvent();
            event.setImpressionEventName(getScreen());
            Context context = getContext();
            event.push(context);
            return;
        }
    }
}
