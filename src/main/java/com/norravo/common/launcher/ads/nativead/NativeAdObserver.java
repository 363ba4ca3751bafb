/*
 * Adapts a NativeAdDispatcher to a LiveData Observer by forwarding each changed value to it.
 * Equality and hash code follow the wrapped function, so two observers built on the same
 * dispatcher count as equal.
 */
package com.norravo.common.launcher.ads.nativead;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class NativeAdObserver implements Observer {
    public final Function1 function;

    public NativeAdObserver(NativeAdDispatcher nativeAdDispatcher) {
        this.function = nativeAdDispatcher;
    }

    @Override
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }

    @Override
    public final boolean equals(Object obj) {
        boolean equals = false;
        if ((obj instanceof Observer) && (obj instanceof NativeAdObserver)) {
            equals = Intrinsics.areEqual(this.function, ((NativeAdObserver) obj).function);
        }
        return equals;
    }

    @Override
    public final int hashCode() {
        return this.function.hashCode();
    }
}
