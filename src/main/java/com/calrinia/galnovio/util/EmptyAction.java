/*
 * Shared no-argument action that does nothing and returns Unit, for callers that need a
 * placeholder Function0.
 */
package com.calrinia.galnovio.util;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {

    public static final EmptyAction INSTANCE = new EmptyAction(1);

    public EmptyAction(int i) {
        // The int argument is ignored; the arity is fixed at 0.
        super(0);
    }

    @Override
    public final Unit invoke() {
        return Unit.INSTANCE;
    }
}
