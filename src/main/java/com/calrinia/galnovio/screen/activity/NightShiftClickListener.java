package com.calrinia.galnovio.screen.activity;

import android.view.View;

/**
 * Routes clicks by caseId as NightShiftActivity wires them: 0 schedule row, 1 enable row, 3 start
 * time, 4 end time. Any other id (2) is handled as a back click.
 */
public final class NightShiftClickListener implements View.OnClickListener {
    public final int caseId;
    public final NightShiftActivity activity;

    public NightShiftClickListener(NightShiftActivity nightShiftActivity, int i) {
        this.caseId = i;
        this.activity = nightShiftActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.caseId) {
            case 3:
                NightShiftActivity.onStartTimeClick(this.activity, view);
                return;
            case 4:
                NightShiftActivity.onEndTimeClick(this.activity, view);
                return;
            case 1:
                NightShiftActivity.onEnableRowClick(this.activity, view);
                return;
            case 0:
                NightShiftActivity.onScheduleRowClick(this.activity, view);
                return;
            default:
                NightShiftActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
