/*
 * Adapts a TimePickerDialog callback to NightShiftActivity: caseId 0 passes the chosen time to
 * onStartTimeSet, and any other id passes it to onEndTimeSet.
 */
package com.calrinia.galnovio.screen.activity;

import android.app.TimePickerDialog;
import android.widget.TimePicker;

public final class NightShiftTimeListener implements TimePickerDialog.OnTimeSetListener {
    public final int caseId;
    public final NightShiftActivity activity;

    public NightShiftTimeListener(NightShiftActivity nightShiftActivity, int i) {
        this.caseId = i;
        this.activity = nightShiftActivity;
    }

    @Override
    public final void onTimeSet(TimePicker timePicker, int hour, int minute) {
        switch (this.caseId) {
            case 0:
                NightShiftActivity.onStartTimeSet(this.activity, timePicker, hour, minute);
                return;
            default:
                NightShiftActivity.onEndTimeSet(this.activity, timePicker, hour, minute);
                return;
        }
    }
}
