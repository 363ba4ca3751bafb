/*
 * Start-page pager built on BaseStartPageActivity. onCreate builds four pages from drawable and
 * string resources, then changes the third according to styleEnabled and adsLoaded. It passes the
 * final list to the indicator and to the ViewPager2 adapter. setAdsEnabled either opens
 * StartWallpaperActivity or asks the shared ad source to load, with the result going to an
 * AdLoadCallback.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Size;

import androidx.viewpager2.widget.ViewPager2;

import ads.config.AdLoadCallback;
import ads.config.AdManager;
import kotlin.collections.CollectionsKt;
import app.home.items.StartPageAdapter;
import app.home.items.StartPageEmptyItem;
import app.home.items.StartPageItem;
import app.home.items.StartPageItemBase;

import com.lanrivio.base.startpage.startpage.BaseStartPageActivity;
import com.lanrivio.base.startpage.startpage.StartPageIndicator;

import java.util.List;

public final class StartPageActivity extends BaseStartPageActivity {
    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void setAdsEnabled(boolean enabled) {
        if (enabled) {
            startActivity(new Intent(this, StartWallpaperActivity.class));
        } else {
            AdManager.getInstance().getAdSource().load(this, new AdLoadCallback(this, 3));
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // adsLoaded ends up true only when the full-screen native is off; when it is on, adsLoaded
        // stays false here.
        this.adsLoaded = false;
        if (!this.showNativeFullScreen) {
            this.adsLoaded = true;
        }
        Size size = new Size(288, 279);
        StartPageItem startPageItem = new StartPageItem(2131231578, size, getString(2131952205), getString(2131951818), false);
        Size size2 = new Size(238, 504);
        StartPageItem startPageItem2 = new StartPageItem(2131231579, size2, getString(2131952206), getString(2131951819), this.styleEnabled);
        Size size3 = new Size(235, 501);
        StartPageItem startPageItem3 = new StartPageItem(2131231580, size3, getString(2131952207), getString(2131951820), false);
        Size size4 = new Size(313, 300);
        List arrayList = CollectionsKt.mutableListOf(new StartPageItemBase[]{startPageItem, startPageItem2, startPageItem3, new StartPageItem(2131231581, size4, getString(2131952208), getString(2131951821), false)});
        // With styleEnabled, index 2 becomes an empty placeholder page while ads are not loaded,
        // or is removed when they are, which leaves three pages. Without styleEnabled, all four
        // pages stay.
        if (this.styleEnabled) {
            if (!this.adsLoaded) {
                arrayList.set(2, new StartPageEmptyItem());
            } else {
                arrayList.remove(2);
            }
        }
        // The indicator count is taken from the list after this edit, so it matches the adapter's
        // pages.
        this.pageList = arrayList;
        ((StartPageIndicator) this.binding.indicator).setItemCount(arrayList.size());
        ((ViewPager2) this.binding.viewPager).setAdapter(new StartPageAdapter(this.pageList));
    }
}
