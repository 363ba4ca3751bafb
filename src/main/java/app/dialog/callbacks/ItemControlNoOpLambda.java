package app.dialog.callbacks;

import com.calrinia.galnovio.model.ItemControl;

import base.UnitValue;

import checks.Preconditions;

import functions.Func1;

import runtime.LambdaBase;

public final class ItemControlNoOpLambda extends LambdaBase implements Func1 {
    /**
     * Shared instance of arity 1; it only rejects a null item and otherwise does nothing.
     */
    public static final ItemControlNoOpLambda instance = new ItemControlNoOpLambda(1);

    public ItemControlNoOpLambda(int i) {
        super(i);
    }

    @Override // functions.Func1
    public final Object invoke(Object obj) {
        Preconditions.checkNotNullParameter((ItemControl) obj, "it");
        return UnitValue.INSTANCE;
    }
}
