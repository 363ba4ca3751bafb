package app.dialog.callbacks;

import base.UnitValue;

import functions.Func0;

import runtime.LambdaBase;

/**
 * Shared zero-argument callback that does nothing and returns UnitValue.
 */
public final class EmptyResultLambda extends LambdaBase implements Func0 {
    public static final EmptyResultLambda instance = new EmptyResultLambda(0);

    public EmptyResultLambda(int i) {
        super(i);
    }

    @Override // functions.Func0
    public final Object invoke() {
        return UnitValue.INSTANCE;
    }
}
