/*
 * Two-argument callback that casts its item and position arguments and does nothing else, always
 * returning Unit; its shared instance is the preview's item callback.
 */
package com.calrinia.galnovio.screen.activity;

import com.calrinia.galnovio.model.ItemControl;

public final class NoOpControlCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function2 {
    public static final NoOpControlCallback INSTANCE = new NoOpControlCallback(2);

    @Override
    public final Object invoke(Object p0, Object p1) {
        ItemControl itemControl = (ItemControl)p0;
        Integer int1 = (Integer)p1;
        return kotlin.Unit.INSTANCE;
    }

    public NoOpControlCallback(int arity) {
        super(arity);
    }
}
