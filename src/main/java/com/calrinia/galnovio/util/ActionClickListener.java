/*
 * Click listener that runs a stored no-argument action on each click. The type value only decides
 * whether a null check on the action runs first, because all three branches invoke the same
 * action.
 */
package com.calrinia.galnovio.util;

import android.view.View;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {

    public final Function0 action;
    public final int type;

    public ActionClickListener(Function0 function0, int i) {
        this.type = i;
        this.action = function0;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(this.action, "$action");
                this.action.invoke();
                break;
            case 1:
                Intrinsics.checkNotNullParameter(this.action, "$action");
                this.action.invoke();
                break;
            default:
                this.action.invoke();
                break;
        }
    }
}
