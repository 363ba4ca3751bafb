/*
 * Single-argument Kotlin function for PreviewBackgroundActivity whose behaviour index selects. 0
 * takes a downloaded File, stores its path under wallpaper_api, sets wallpaper flag 3 and applies
 * the background through showInter. 1 takes a saved gallery path, sets flag 4 and does the same. 2
 * and 3 handle clicks on the back and save buttons. Every branch returns Unit.
 */
package com.calrinia.galnovio.screen.activity;

import android.view.View;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.AppUtils;
import com.bumptech.glide.CommonUtils;
import com.calrinia.galnovio.util.PrefsUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import permission.PermissionUtils;

public final class ImageErrorCallback extends Lambda implements Function1 {
    public final int index;
    public final PreviewBackgroundActivity activity;

    public ImageErrorCallback(PreviewBackgroundActivity activity, int index) {
        super(1);
        this.index = index;
        this.activity = activity;
    }

    /**
     * Click handling for index 2 (back) and every other index (save), with the clicked view as the
     * argument.
     */
    public final void onViewClick(View view) {
        switch (this.index) {
            case 2:
                Intrinsics.checkNotNullParameter(view, "it");
                AppUtils.logAction(this.activity, "click", "btn_back", this.activity.getScreen());
                // ImageLoadCallback 4 falls into that class's default branch, so once the
                // interstitial step is done the screen closes with RESULT_CANCELED.
                PermissionUtils.showInterstitial(this.activity, this.activity.configInter, new ImageLoadCallback(this.activity, 4));
                return;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                // A gallery image (stateValue false) is saved without the CommonUtils.isNetworkConnected check. A
                // wallpaper item is saved only when CommonUtils.isNetworkConnected returns true.
                if (!this.activity.stateValue || CommonUtils.isNetworkConnected(this.activity)) {
                    this.activity.handleSaveImageBackground();
                    AppUtils.logAction(this.activity, "click", "btn_save_background", this.activity.getScreen());
                } else {
                    CommonUtils.showToast(this.activity, 0, "No internet connected!");
                }
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit result;
        switch (this.index) {
            case 0:
                File file = (File) obj;
                Intrinsics.checkNotNullParameter(file, "file");
                String filePath = file.getAbsolutePath();
                PrefsUtils.getPrefs(this.activity).edit().putString("wallpaper_api", filePath).apply();
                PrefsUtils.setWallpaperFlag(3, this.activity);
                // showInter runs ImageLoadCallback 0 at once when configInter is false, and
                // otherwise passes it to the interstitial's show call; that callback then calls
                // updateBg.
                this.activity.showInter(new ImageLoadCallback(this.activity, 0));
                result = Unit.INSTANCE;
                break;
            case 1:
                String it = (String) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // The gallery file is the wallpaper in use from now on (state_wall 4).
                PrefsUtils.setWallpaperFlag(4, this.activity);
                this.activity.showInter(new ImageLoadCallback(this.activity, 2));
                result = Unit.INSTANCE;
                break;
            case 2:
                // Indices 2 and 3 both arrive as view clicks, and onViewClick separates them
                // again.
                onViewClick((View) obj);
                result = Unit.INSTANCE;
                break;
            default:
                onViewClick((View) obj);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }
}
