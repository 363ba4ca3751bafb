/*
 * Runs one of four top-bar actions for the control editor, chosen by the branch number given at
 * construction. Branches 0 and 2 call sendDataResult and then finish the activity. Branch 1 saves,
 * calls showInterstitial with a branch-0 action as its callback, and logs the save click. Any
 * other branch logs a back click and opens the back dialog.
 */
package com.calrinia.galnovio.screen.activity;

import display.AdDisplayUtils;

public final class CustomControlClickAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int branch;
    public final CustomControlActivity activity;

    public CustomControlClickAction(CustomControlActivity customControlActivity, int branch) {
        super(0);
        this.branch = branch;
        this.activity = customControlActivity;
    }

    @Override
    public final Object invoke() {
        // Every case delegates to perform, which holds the per-branch logic, and returns Unit.
        switch (this.branch) {
            case 0:
                perform();
                return kotlin.Unit.INSTANCE;
            case 1:
                perform();
                return kotlin.Unit.INSTANCE;
            case 2:
                perform();
                return kotlin.Unit.INSTANCE;
            default:
                perform();
                return kotlin.Unit.INSTANCE;
        }
    }

    public final void perform() {
        switch (this.branch) {
            case 0:
                CustomControlActivity customControlActivity = this.activity;
                customControlActivity.sendDataResult();
                customControlActivity.finish();
                return;
            case 1:
                CustomControlActivity customControlActivity2 = this.activity;
                // Saving happens before the ad call, so the settings are stored whether or not the
                // branch-0 callback later runs.
                customControlActivity2.save();
                AdDisplayUtils.showInterstitial(customControlActivity2, customControlActivity2.configInter, new CustomControlClickAction(customControlActivity2, 0));
                com.bumptech.glide.AppUtils.logAction(customControlActivity2, "click", "btn_save", customControlActivity2.getScreen());
                return;
            case 2:
                CustomControlActivity customControlActivity3 = this.activity;
                customControlActivity3.sendDataResult();
                customControlActivity3.finish();
                return;
            default:
                CustomControlActivity customControlActivity4 = this.activity;
                // The back click is logged before showDialogBack is called.
                com.bumptech.glide.AppUtils.logAction(customControlActivity4, "click", "btn_back", customControlActivity4.getScreen());
                this.activity.showDialogBack();
                return;
        }
    }
}
