/*
 * Handles taps on the background image screen, where actionId decides both the branch and the
 * argument type. Id 0 receives a WallpaperResponse from the list. When the device is online it
 * shows an interstitial and passes the choice to a select action; otherwise it shows a toast. Id 1
 * is the back button, with an ad callback built with code 7. Any other id opens the photo picker.
 */
package com.calrinia.galnovio.screen.activity;

import android.view.View;

import com.calrinia.galnovio.model.WallpaperResponse;

public final class BackgroundImageClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final BackgroundImageActivity activity;

    public BackgroundImageClickAction(BackgroundImageActivity activity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = activity;
    }

    /**
     * invoke sends id 1 and ids other than 0 here. Id 0 never arrives, because its argument is a
     * list item rather than a View.
     */
    public final void handleClick(View view) {
        int actionId = this.actionId;
        BackgroundImageActivity activity = this.activity;
        switch (actionId) {
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_back", activity.getScreen());
                boolean configInter = activity.configInter;
                display.AdDisplayUtils.showInterAd(activity, configInter, new app.datastore.AdCallbackWrapper(activity, 7));
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ads.config.AdManager manager = ads.config.AdManager.getInstance();
                // The picker leaves the app: the next resume ad is skipped, and the picker is opened
                // straight away.
                manager.getRewardConfig().skipNextResumeAd();
                activity.pickPhoto();
                com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_select_from_gallery", activity.getScreen());
                break;
        }

    }

    @Override
    public Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch(this.actionId) {
            case 0:
                // Id 0 expects a list item, not a View, so any other argument type throws a
                // ClassCastException.
                WallpaperResponse response = (WallpaperResponse)value;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
                BackgroundImageActivity activity = this.activity;
                if (com.bumptech.glide.CommonUtils.isNetworkConnected(activity)) {
                    boolean configInter = activity.configInter;
                    // The select action is given to the ad display as its callback, carrying code
                    // 3, the activity and the chosen item.
                    display.AdDisplayUtils.showInterAd(activity, configInter, new actions.BackgroundSelectAction(3, activity, response));
                    // The logged event name adds the item id, e.g. id 42 gives
                    // select_item_background_id_42.
                    StringBuilder sb = new StringBuilder();
                    sb.append("select_item_background_id_");
                    sb.append(response.getId());
                    com.bumptech.glide.AppUtils.logAction(activity, "select", sb.toString(), activity.getScreen());
                } else {
                    // Offline taps log nothing and show no ad.
                    com.bumptech.glide.CommonUtils.showToast(activity, 0, "Please check your network!");
                }

                return unit;
            case 1:
                this.handleClick((View)value);
                return unit;
            default:
                this.handleClick((View)value);
                return unit;
        }
    }
}
