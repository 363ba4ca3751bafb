package com.norravo.common.launcher.ads.nativead;

import androidx.lifecycle.H_2;

import functions.Function1;
import util.Preconditions;

/**
 * Adapts a dispatcher to the observer interface.
 */
public final class NativeAdObserver implements H_2 {
    public final Function1 function;

    public NativeAdObserver(NativeAdDispatcher nativeAdDispatcher) {
        this.function = nativeAdDispatcher;
    }

    @Override
    public final void a(Object obj) {
        this.function.invoke(obj);
    }

    /**
     * Equality and hash delegate to the wrapped function, so two wrappers around an equal function
     * count as one observer.
     */
    @Override
    public final boolean equals(Object obj) {
        boolean equals = false;
        if ((obj instanceof H_2) && (obj instanceof NativeAdObserver)) {
            equals = Preconditions.areEqual(this.function, ((NativeAdObserver) obj).function);
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
