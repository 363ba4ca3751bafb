package com.applovin.mediation.nativeAds;

import android.view.View;

import com.calrinia.galnovio.screen.activity.MainActivity;

/**
 * The app's click listener parked under this name; kind picks the action (6: MainActivity's
 * vibration switch).
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public a_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        MainActivity.onVibrationSwitchClicked((MainActivity) target, view);
    }
}
