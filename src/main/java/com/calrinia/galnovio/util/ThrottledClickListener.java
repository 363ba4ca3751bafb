/*
 * Click listener that ignores clicks arriving within a minimum interval of the last accepted
 * click, with the last time kept in PrefsUtils.lastClickTime.
 */
package com.calrinia.galnovio.util;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThrottledClickListener implements View.OnClickListener {

    public final Function1 action;
    public final long minIntervalMillis;

    public ThrottledClickListener(long j, Function1 clickAction) {
        this.minIntervalMillis = j;
        this.action = clickAction;
    }

    // The last click time is shared by every listener of this kind
    @Override
    public final void onClick(View view) {
        Function1 function1 = this.action;
        Intrinsics.checkNotNullParameter(function1, "$onClick");
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The gap must be strictly greater, and abs also counts a clock set back; with interval
        // 1000 and last time 5000, a click at 5800 is dropped on any such listener and one at 6100
        // runs.
        if (Math.abs(jCurrentTimeMillis - PrefsUtils.lastClickTime) > this.minIntervalMillis) {
            Intrinsics.checkNotNull(view);
            function1.invoke(view);
            // The time is recorded only after the action returns, so an action that throws does
            // not start a new interval.
            PrefsUtils.lastClickTime = jCurrentTimeMillis;
        }
    }
}
