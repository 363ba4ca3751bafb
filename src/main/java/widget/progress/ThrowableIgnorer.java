/*
 * A Kotlin one-argument function that takes the Throwable given to a coroutine completion handler
 * and returns Unit without using it.
 */
package widget.progress;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ThrowableIgnorer extends Lambda implements Function1 {
    public static final ThrowableIgnorer INSTANCE = new ThrowableIgnorer(1);

    /**
     * A null argument, which is what a normal completion passes, casts without error, so success
     * and failure end the same way.
     */
    @Override
    public final Object invoke(Object arg) {
        final Throwable throwable = (Throwable) arg;
        return Unit.INSTANCE;
    }

    public ThrowableIgnorer(int arity) {
        super(arity);
    }
}
