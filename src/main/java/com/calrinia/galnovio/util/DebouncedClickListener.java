/*
 * Click listener that drops clicks arriving too soon after the last accepted one. The last
 * accepted time is held in a LongRef that the caller supplies and may share with other listeners.
 */
package com.calrinia.galnovio.util;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class DebouncedClickListener implements View.OnClickListener {

    public final Function1 action;
    public final long minIntervalMillis;
    public final Ref.LongRef lastClickTime;

    public DebouncedClickListener(Ref.LongRef longRef, long j, Function1 function1) {
        this.lastClickTime = longRef;
        this.minIntervalMillis = j;
        this.action = function1;
    }

    @Override
    public final void onClick(View view) {
        Ref.LongRef longRef = this.lastClickTime;
        Intrinsics.checkNotNullParameter(longRef, "$lastClickTime");
        Function1 function1 = this.action;
        Intrinsics.checkNotNullParameter(function1, "$onClick");
        long jCurrentTimeMillis = System.currentTimeMillis();
        // The gap must be strictly greater than the interval, and abs also counts a clock set
        // backwards; with interval 500 and last time 1000, a click at 1400 is dropped and one at
        // 1600 runs.
        if (Math.abs(jCurrentTimeMillis - longRef.element) > this.minIntervalMillis) {
            Intrinsics.checkNotNull(view);
            function1.invoke(view);
            // The time is recorded only after the action returns, so an action that throws leaves
            // the previous time in place.
            longRef.element = jCurrentTimeMillis;
        }
    }
}
