/*
 * Click handler for the customize screen's five buttons, picked by the branch number. Branches 0
 * to 3 call showInterstitial and pass it a CustomizeNavigation with the same number, which opens
 * the position, controls, background or animation screen; each click is logged under its button
 * name. Any other branch is the back button: it logs first, then passes navigation branch 4, whose
 * default case finishes the activity.
 */
package com.calrinia.galnovio.screen.activity;

import android.view.View;

import display.AdDisplayUtils;

public final class CustomizeClickListener extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int branch;
    public final CustomizeActivity activity;

    public CustomizeClickListener(CustomizeActivity customizeActivity, int branch) {
        super(1);
        this.branch = branch;
        this.activity = customizeActivity;
    }

    /**
     * The view must not be null; each branch runs Kotlin's parameter check on it before acting.
     */
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                CustomizeActivity customizeActivity = this.activity;
                // In branches 0 to 3 the interstitial call comes before the log, while the back
                // branch below logs first.
                AdDisplayUtils.showInterstitial(customizeActivity, customizeActivity.configInter, new CustomizeNavigation(customizeActivity, 0));
                com.bumptech.glide.AppUtils.logAction(customizeActivity, "click", "btn_drawer position", customizeActivity.getScreen());
                return;
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                CustomizeActivity customizeActivity2 = this.activity;
                AdDisplayUtils.showInterstitial(customizeActivity2, customizeActivity2.configInter, new CustomizeNavigation(customizeActivity2, 1));
                com.bumptech.glide.AppUtils.logAction(customizeActivity2, "click", "btn_customize_controllers", customizeActivity2.getScreen());
                return;
            case 2:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                CustomizeActivity customizeActivity3 = this.activity;
                AdDisplayUtils.showInterstitial(customizeActivity3, customizeActivity3.configInter, new CustomizeNavigation(customizeActivity3, 2));
                com.bumptech.glide.AppUtils.logAction(customizeActivity3, "click", "btn_background", customizeActivity3.getScreen());
                return;
            case 3:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                CustomizeActivity customizeActivity4 = this.activity;
                AdDisplayUtils.showInterstitial(customizeActivity4, customizeActivity4.configInter, new CustomizeNavigation(customizeActivity4, 3));
                com.bumptech.glide.AppUtils.logAction(customizeActivity4, "click", "btn_animation", customizeActivity4.getScreen());
                return;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "it");
                CustomizeActivity customizeActivity5 = this.activity;
                com.bumptech.glide.AppUtils.logAction(customizeActivity5, "click", "btn_back", customizeActivity5.getScreen());
                // Navigation branch 4 falls to CustomizeNavigation's default case, which only
                // finishes the activity.
                AdDisplayUtils.showInterstitial(customizeActivity5, customizeActivity5.configInter, new CustomizeNavigation(customizeActivity5, 4));
                return;
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // Every case casts the argument to View and delegates to onClick; a non-View argument
        // throws ClassCastException.
        switch (this.branch) {
            case 0:
                onClick((View) obj);
                return kotlin.Unit.INSTANCE;
            case 1:
                onClick((View) obj);
                return kotlin.Unit.INSTANCE;
            case 2:
                onClick((View) obj);
                return kotlin.Unit.INSTANCE;
            case 3:
                onClick((View) obj);
                return kotlin.Unit.INSTANCE;
            default:
                onClick((View) obj);
                return kotlin.Unit.INSTANCE;
        }
    }
}
