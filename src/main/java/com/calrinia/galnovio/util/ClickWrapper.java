/*
 * Adapts a Kotlin no-argument function to Android's click listener; each click invokes the
 * function once, with no debouncing.
 */
package com.calrinia.galnovio.util;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A click listener that runs a no-argument action. */
public final class ClickWrapper implements View.OnClickListener {
    public final Function0 action;
    public final int kind;

    public ClickWrapper(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        // The function's return value is discarded.
        action.invoke();
    }
}
