/*
 * onClick switches on kind, casts target to the class that kind belongs to and performs one
 * action; unknown kinds do nothing. A target of the wrong type for its kind throws
 * ClassCastException only when the view is clicked, not at construction.
 */
package com.applovin.mediation.nativeAds;

import android.view.View;
import android.widget.FrameLayout;

import androidx.viewpager2.widget.ViewPager2;

import ads.config.AdLoadCallback;
import ads.config.AdManager;

import app.widget.IconLabelButton;

import com.calrinia.galnovio.screen.activity.MainActivity;
import com.calrinia.galnovio.screen.activity.SettingLanguageActivity;
import com.lanrivio.base.startpage.startpage.BaseStartCustomActivity;
import com.lanrivio.base.startpage.startpage.BaseStartPageActivity;

/**
 * The app's click listener for several owners (not AppLovin code; only parked in its package); the
 * kind picks the owner's type and the action.
 */
public final class ScreenClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ScreenClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            // An IconLabelButton hands the click to its layout-click listener.
            case 2: {
                IconLabelButton button = (IconLabelButton) this.target;
                // An IconLabelButton with no layout-click listener set swallows the click.
                if (button.clickListener != null) {
                    button.clickListener.onLayoutClick(button);
                }
                return;
            }
            // MainActivity's vibration switch.
            case 6:
                MainActivity.onVibrationSwitchClicked((MainActivity) this.target, view);
                return;
            // Back arrow of the language picker opened from settings.
            case 7:
                ((SettingLanguageActivity) this.target).finish();
                return;
            // Done of the start theme step: the start ad slot, then the step's continuation.
            case 8: {
                BaseStartCustomActivity activity = (BaseStartCustomActivity) this.target;
                activity.pushActionEvent("click", "btn_done");
                ((FrameLayout) activity.getBinding().loadingView).setVisibility(View.VISIBLE);
                // The activity and kind 4 go into the AdLoadCallback that load receives, and what
                // follows the ad is left to that callback.
                AdManager.getInstance().getAdSource().load(activity, new AdLoadCallback(activity, 4));
                return;
            }
            // Continue of the start pages: the next page, and past the last one the step after.
            case 9: {
                BaseStartPageActivity activity = (BaseStartPageActivity) this.target;
                ViewPager2 viewPager = (ViewPager2) activity.binding.viewPager;
                // Example with three pages: on page 1 next is 2, which is under 3, so the pager
                // moves; on page 2 next is 3, so the next step runs instead.
                int next = viewPager.getCurrentItem() + 1;
                if (next < activity.pageList.size()) {
                    viewPager.setCurrentItem(next);
                } else {
                    // Unlike Done, this path requests no ad here: it calls onComplete on a kind 5
                    // AdLoadCallback at once.
                    new AdLoadCallback(activity, 5).onComplete();
                }
                return;
            }
            default:
        }
    }
}
