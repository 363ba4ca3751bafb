package com.norravo.common.launcher.ads.nativead;

import android.view.View;

import kotlin.jvm.functions.Function0;

/**
 * Click listener of the start theme chooser; kind 2 is its skip text, which runs the skip action
 * and leaves the selection as it is.
 */
public final class ViewActionHolder implements View.OnClickListener {
    public final Object selectionCallback;
    public final Object chooser;
    public final Function0 action;
    public final int kind;

    public ViewActionHolder(Object selectionCallback, Object chooser, Function0 action, int kind) {
        this.selectionCallback = selectionCallback;
        this.chooser = chooser;
        this.action = action;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (this.kind) {
            case 2:
                this.action.invoke();
                return;
            default:
        }
    }
}
