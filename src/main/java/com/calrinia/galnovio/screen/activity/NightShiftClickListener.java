package com.calrinia.galnovio.screen.activity;

import android.view.View;

/**
 * Routes clicks by caseId: 0 start time, 1 end time, 2 enable row, 3 schedule row. Any other id is
 * handled as a back click.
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
            case 0:
                NightShiftActivity.onStartTimeClick(this.activity, view);
                return;
            case 1:
                NightShiftActivity.onEndTimeClick(this.activity, view);
                return;
            case 2:
                NightShiftActivity.onEnableRowClick(this.activity, view);
                return;
            case 3:
                NightShiftActivity.onScheduleRowClick(this.activity, view);
                return;
            default:
                NightShiftActivity.onBackClick(this.activity, view);
                return;
        }
    }
}
