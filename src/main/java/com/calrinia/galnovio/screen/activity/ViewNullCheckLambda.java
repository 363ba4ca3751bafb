/*
 * Four shared one-argument callbacks that only check their argument and return Unit.
 * LIST_CALLBACK, branch 0, requires a non-null List and is the list callback the customize preview
 * passes to its inflater. The three view callbacks, branches 1 to 3, require a non-null View.
 * Apart from those checks and the casts, no callback has any effect.
 */
package com.calrinia.galnovio.screen.activity;

import android.view.View;

import java.util.List;

public final class ViewNullCheckLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Each constant is built once in the static block with its own branch number, from 0 for
     * LIST_CALLBACK to 3 for VIEW_CALLBACK_3.
     */
    public static final ViewNullCheckLambda LIST_CALLBACK;
    public static final ViewNullCheckLambda VIEW_CALLBACK;
    public static final ViewNullCheckLambda VIEW_CALLBACK_2;
    public static final ViewNullCheckLambda VIEW_CALLBACK_3;
    public final int branch;

    static {
        LIST_CALLBACK = new ViewNullCheckLambda(0);
        VIEW_CALLBACK = new ViewNullCheckLambda(1);
        VIEW_CALLBACK_2 = new ViewNullCheckLambda(2);
        VIEW_CALLBACK_3 = new ViewNullCheckLambda(3);
    }

    public ViewNullCheckLambda(int branch) {
        super(1);
        this.branch = branch;
    }

    @Override
    public final Object invoke(Object p0) {
        switch (this.branch) {
            case 0:
                // A null list fails Kotlin's parameter check with an exception that names the
                // anonymous parameter; an argument that is not a List fails the cast first.
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((List)p0, "<anonymous parameter 0>");
                return kotlin.Unit.INSTANCE;
            case 1: {
                View view = (View)p0;
                // The inner switch tests the same branch again, so branch 1 always takes its inner
                // case 1; all three inner cases run the same non-null check.
                switch (this.branch) {
                    case 1: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
                        break;
                    }
                    case 2: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
                        break;
                    }
                    default: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                View view = (View)p0;
                // Branch 2 always lands on inner case 2, which runs the same check.
                switch (this.branch) {
                    case 1: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
                        break;
                    }
                    case 2: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
                        break;
                    }
                    default: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
            default: {
                View view = (View)p0;
                // Branch 3, or any branch other than 0 to 2, reaches the inner default, which is
                // again a plain non-null check on the view.
                switch (this.branch) {
                    case 1: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
                        break;
                    }
                    case 2: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
                        break;
                    }
                    default: {
                        kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View)view, "it");
                        break;
                    }
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }

}
