/*
 * Zero-argument follow-up step that PreviewBackgroundActivity and SaveImageCoroutine hand out for
 * after an interstitial or a save attempt. invoke delegates every index to execute and always
 * returns Unit.
 */
package com.calrinia.galnovio.screen.activity;

import com.bumptech.glide.CommonUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * No-argument action whose effect depends on index. 0 and 2 apply the background, 1 and 3 pass an
 * error text to CommonUtils.showToast, and any other value cancels and closes the screen.
 */
public final class ImageLoadCallback extends Lambda implements Function0 {
    public final int index;
    public final PreviewBackgroundActivity activity;

    public ImageLoadCallback(PreviewBackgroundActivity activity, int index) {
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        // Every case calls execute, so index matters only inside execute.
        Unit result = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                execute();
                return result;
            case 1:
                execute();
                return result;
            case 2:
                execute();
                return result;
            case 3:
                execute();
                return result;
            default:
                execute();
                return result;
        }
    }

    public final void execute() {
        switch (this.index) {
            case 0:
                // updateBg sets the wallpaper flag, notifies NotificationService, returns
                // RESULT_OK and finishes, so indices 0 and 2 both end the screen with success.
                this.activity.updateBg();
                return;
            case 1:
                CommonUtils.showToast(this.activity, 0, "Failed to download file");
                return;
            case 2:
                this.activity.updateBg();
                return;
            case 3:
                CommonUtils.showToast(this.activity, 0, "Save file error!");
                return;
            default:
                // RESULT_CANCELED, the same result the back swipe in PreviewBackgroundActivity
                // sets.
                this.activity.setResult(0);
                this.activity.finish();
                return;
        }
    }
}
