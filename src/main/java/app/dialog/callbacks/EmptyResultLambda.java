package app.dialog.callbacks;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * Shared zero-argument callback that does nothing and returns Unit.
 */
public final class EmptyResultLambda extends Lambda implements Function0 {
    public static final EmptyResultLambda instance = new EmptyResultLambda(0);

    public EmptyResultLambda(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
