package com.calrinia.galnovio.screen.activity;

import com.calrinia.galnovio.model.ItemControl;

/**
 * Shared two-argument callback that ignores the item and position it receives.
 */
public final class NoOpControlCallback extends N6.i_2 implements M6.p_2 {
    public static final NoOpControlCallback INSTANCE = new NoOpControlCallback(2);

    @Override
    public final Object f(Object p0, Object p1) {
        ItemControl itemControl = (ItemControl)p0;
        Integer int1 = (Integer)p1;
        return z6.A_2.a;
    }

    public NoOpControlCallback(int arity) {
        super(arity);
    }
}
