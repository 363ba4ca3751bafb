/*
 * Navigation step selected by branch number and handed to the ad call by the customize screen's
 * buttons. Branches 0 to 3 build an explicit Intent for CustomPositionActivity,
 * CustomControlActivity, BackgroundActivity or AnimationEditActivity. They launch it through the
 * activity's one shared result launcher, so every editor reports to the same result callback. Any
 * other branch finishes the customize activity, and the launcher must be set before any branch
 * from 0 to 3 runs.
 */
package com.calrinia.galnovio.screen.activity;

import android.content.Intent;

public final class CustomizeNavigation extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int branch;
    public final CustomizeActivity activity;

    public CustomizeNavigation(CustomizeActivity customizeActivity, int branch) {
        super(0);
        this.branch = branch;
        this.activity = customizeActivity;
    }

    @Override
    public final Object invoke() {
        // All cases call perform and return Unit, so the branch choice matters only inside
        // perform.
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
            case 3:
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
                CustomizeActivity customizeActivity = this.activity;
                Intent intent = new Intent(customizeActivity, CustomPositionActivity.class);
                // When resultLauncher is still null, the else branch throws the
                // uninitialized-property error instead of launching.
                androidx.activity.result.ActivityResultLauncher activityResultLauncher = customizeActivity.resultLauncher;
                if (activityResultLauncher != null) {
                    activityResultLauncher.launch(intent);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            // Branch 1 opens CustomControlActivity, the editor whose actions are
            // CustomControlClickAction and AddControlCallback.
            case 1:
                CustomizeActivity customizeActivity2 = this.activity;
                Intent intent2 = new Intent(customizeActivity2, CustomControlActivity.class);
                androidx.activity.result.ActivityResultLauncher activityResultLauncher2 = customizeActivity2.resultLauncher;
                if (activityResultLauncher2 != null) {
                    activityResultLauncher2.launch(intent2);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            // Each launching case repeats the same null check, so a missing launcher fails at the
            // first navigation, not when this object is built.
            case 2:
                CustomizeActivity customizeActivity3 = this.activity;
                Intent intent3 = new Intent(customizeActivity3, BackgroundActivity.class);
                androidx.activity.result.ActivityResultLauncher activityResultLauncher3 = customizeActivity3.resultLauncher;
                if (activityResultLauncher3 != null) {
                    activityResultLauncher3.launch(intent3);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            case 3:
                CustomizeActivity customizeActivity4 = this.activity;
                Intent intent4 = new Intent(customizeActivity4, AnimationEditActivity.class);
                androidx.activity.result.ActivityResultLauncher activityResultLauncher4 = customizeActivity4.resultLauncher;
                if (activityResultLauncher4 != null) {
                    activityResultLauncher4.launch(intent4);
                    return;
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("resultLauncher");
                    throw null;
                }
            default:
                // Reached with branch 4 from the back button; no Intent is built and no launch
                // happens.
                this.activity.finish();
                return;
        }
    }
}
