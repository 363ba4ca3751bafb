/*
 * A shared one-argument callback for ItemControl values that does nothing with its argument and
 * returns Unit.
 */
package app.dialog.callbacks;

import com.calrinia.galnovio.model.ItemControl;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ItemControlNoOpLambda extends Lambda implements Function1 {
    public static final ItemControlNoOpLambda INSTANCE = new ItemControlNoOpLambda(1);

    public ItemControlNoOpLambda(int i) {
        super(i);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Still throws on a null argument or on one that is not an ItemControl.
        Intrinsics.checkNotNullParameter((ItemControl) obj, "it");
        return Unit.INSTANCE;
    }
}
