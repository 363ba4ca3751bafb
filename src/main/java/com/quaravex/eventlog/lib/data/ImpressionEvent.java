package com.quaravex.eventlog.lib.data;

import android.content.Context;

import androidx.annotation.NonNull;

public class ImpressionEvent extends BaseEvent {
    public final void setImpressionEventName(@NonNull String eventName) {
        // Adds "_imp", e.g. "banner" becomes "banner_imp".
        this.eventName = eventName + "_imp";
    }

    @Override
    @NonNull
    public final String getFirstEventKey() {
        // impress event keep first event count as first event with same eventname
        return eventName;
    }

    @Override
    public final void push(@NonNull Context context) {
        super.push(context);
    }
}
