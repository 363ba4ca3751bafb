package com.calrinia.galnovio.screen.activity;

import app.widget.StateListener;

/**
 * Routes switch changes by caseId. 1 goes to the night-shift switch handler, and every other id
 * (0) goes to the schedule switch handler.
 */
public final class NightShiftSwitchListener implements StateListener {
    public final int caseId;
    public final NightShiftActivity activity;

    public NightShiftSwitchListener(NightShiftActivity nightShiftActivity, int i) {
        this.caseId = i;
        this.activity = nightShiftActivity;
    }

    @Override
    public final void onStateChanged(boolean enabled) {
        switch (this.caseId) {
            case 1:
                NightShiftActivity.onSwitchStateChanged(this.activity, enabled);
                return;
            default:
                NightShiftActivity.onScheduleSwitchStateChanged(this.activity, enabled);
                return;
        }
    }
}
