/*
 * Click handler for two buttons of the animation edit screen, chosen by actionId. Id 0 opens the
 * animation-style dialog and logs it. Any other id shows an interstitial ad whose setting comes
 * from a remote-config value, and passes an ad callback wrapper built with code 5. invoke casts
 * its argument to View and returns Unit.
 */
package com.calrinia.galnovio.screen.activity;

import android.view.View;

import com.calrinia.galnovio.screen.dialog.ChangeAnimationStyleDialog;

public final class AnimationEditClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int actionId;
    public final AnimationEditActivity activity;

    public AnimationEditClickAction(AnimationEditActivity activity, int actionId) {
        super(1);
        this.actionId = actionId;
        this.activity = activity;
    }

    public final void handleClick(View view) {
        int actionId = this.actionId;
        AnimationEditActivity activity = this.activity;
        switch (actionId) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ChangeAnimationStyleDialog dialog = new ChangeAnimationStyleDialog();
                androidx.fragment.app.FragmentManager fm = activity.getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(fm, "getSupportFragmentManager(...)");
                // Shown through the activity's support fragment manager with an empty tag.
                com.calrinia.galnovio.util.PrefsUtils.showDialog(dialog, fm, "");
                com.bumptech.glide.AppUtils.logAction(activity, "click", "btn_dialog_mode_anim", activity.getScreen());
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                ads.config.RemoteConfig config = ads.config.RemoteConfig.getInstance();
                // Read again on every click, so a new config value takes effect on the next press.
                String configInter = config.getString("config_inter_back_screen_anim");
                display.AdDisplayUtils.showInterAd(activity, configInter, new app.datastore.AdCallbackWrapper(activity, 5));
                break;
        }

    }

    @Override
    public Object invoke(Object value) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch(this.actionId) {
            case 0:
                // An argument that is not a View fails here with a ClassCastException.
                this.handleClick((View)value);
                return unit;
            default:
                this.handleClick((View)value);
                return unit;
        }
    }
}
