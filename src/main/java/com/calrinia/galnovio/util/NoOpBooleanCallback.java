/*
 * Shared one-argument callback that accepts a Boolean and ignores it.
 */
package com.calrinia.galnovio.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class NoOpBooleanCallback extends Lambda implements Function1 {

    public static final NoOpBooleanCallback INSTANCE = new NoOpBooleanCallback(1);

    public NoOpBooleanCallback(int i) {
        super(i);
    }

    @Override
    public final Object invoke(Object obj) {
        // The cast still runs, so a non-Boolean argument throws ClassCastException.
        Boolean bool = (Boolean) obj;
        return Unit.INSTANCE;
    }
}
