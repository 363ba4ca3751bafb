/*
 * Click handler for the background settings screen, where actionId picks one of four buttons. Id 0
 * shows an interstitial with an ad callback wrapper built with code 6. Ids 1 and 2 store a
 * background type, refresh the screen state and notify NotificationService. Any other id either
 * opens BackgroundImageActivity or shows a toast, depending on a stored flag. Each branch logs its
 * button name against the activity's screen.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Intent;
import android.view.View;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.service.NotificationService;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class BackgroundClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final BackgroundActivity activity;

    public BackgroundClickAction(BackgroundActivity activity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = activity;
    }

    public final void handleClick(View view) {
        int actionId = this.actionId;
        BackgroundActivity activity = this.activity;
        switch (actionId) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_back", activity.getScreen());
                boolean configInter = activity.configInter;
                display.AdDisplayUtils.showInterAd(activity, configInter, new app.datastore.AdCallbackWrapper(activity, 6));
                break;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                // Stores type 1 first, then refreshes the screen state, then launches the service
                // notification on the activity's lifecycle scope, which is cancelled along with
                // the activity's lifecycle.
                com.calrinia.galnovio.util.PrefsUtils.setBackgroundType(1, activity);
                activity.loadStateBackground();
                BuildersKt.launch(androidx.lifecycle.LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new BackgroundNotificationCoroutine(activity, (kotlin.coroutines.Continuation) null));
                com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_image", activity.getScreen());
                break;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                com.calrinia.galnovio.util.PrefsUtils.setBackgroundType(2, activity);
                // Unlike type 1, this starts the service directly, with notification id 24, before
                // the screen refreshes.
                Intent intent = new Intent(activity, NotificationService.class);
                intent.putExtra("data_id_notification", 24);
                activity.startService(intent);
                activity.loadStateBackground();
                com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_transparent", activity.getScreen());
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_change_background", activity.getScreen());
                // wallpaper_ct defaults to 1, so the image screen opens when the flag was never
                // written. Any other stored value shows the unavailable toast instead.
                if (com.calrinia.galnovio.util.PrefsUtils.getPrefs(activity).getInt("wallpaper_ct", 1) == 1) {
                    activity.startActivity(new Intent(activity, BackgroundImageActivity.class));
                } else {
                    String message = activity.getString(R.string.live_wallpaper_unavailable);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    com.bumptech.glide.CommonUtils.showToast(activity, 0, message);
                }
        }

    }

    /**
     * All four ids go through handleClick, and each casts its argument to View.
     */
    @Override
    public Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch(this.actionId) {
            case 0:
                this.handleClick((View)value);
                return unit;
            case 1:
                this.handleClick((View)value);
                return unit;
            case 2:
                this.handleClick((View)value);
                return unit;
            default:
                this.handleClick((View)value);
                return unit;
        }
    }
}
