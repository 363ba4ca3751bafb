/*
 * onClick ignores the clicked view and tests only kind. A kind of 3 runs target as a Runnable.
 * Every other value, not just 5, casts target to Activity and finishes it, so a mismatched target
 * throws ClassCastException at click time.
 */
package com.applovin.mediation.nativeAds;

import android.app.Activity;
import android.view.View;

/**
 * The app's click listener parked under this name; kind picks the action:
 * 3 runs the target Runnable (a panel tile's action), 5 closes the target Activity
 * (GuidelineActivity's back).
 */
public final class BackClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public BackClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 3) {
            ((Runnable) target).run();
        } else {
            ((Activity) target).finish();
        }
    }
}
