/*
 * Coroutine lambda that takes a loading flag and shows the sheet's progress bar while it is true,
 * hiding it otherwise. create unboxes the flag into loading, and invoke builds a fresh instance
 * per value and runs invokeSuspend at once.
 */
package app.dialog.callbacks;

import android.widget.ProgressBar;

import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

import kotlin.ResultKt;
import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;

import ui.SheetBinding;

import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingVisibilityUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public boolean loading;
    public final AddItemControlBottomSheet sheet;

    public LoadingVisibilityUpdater(AddItemControlBottomSheet addItemControlBottomSheet, Continuation continuation2) {
        super(2, continuation2);
        this.sheet = addItemControlBottomSheet;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Continuation create(Object obj, Continuation continuation2) {
        LoadingVisibilityUpdater loadingVisibilityUpdater = new LoadingVisibilityUpdater(this.sheet, continuation2);
        // Unboxing throws if the value is null, so the flag must be a non-null Boolean.
        loadingVisibilityUpdater.loading = ((Boolean) obj).booleanValue();
        return loadingVisibilityUpdater;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Boolean value = (Boolean) obj;
        // The unboxed value is not used; the call only fails early on null.
        value.booleanValue();
        LoadingVisibilityUpdater loadingVisibilityUpdater = (LoadingVisibilityUpdater) create(value, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        loadingVisibilityUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        boolean visible = false;
        boolean isLoading = this.loading;
        // Throws if the sheet's binding is not yet set.
        SheetBinding binding = this.sheet.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedProperty("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) binding.loadingView;
        Intrinsics.checkNotNullExpressionValue(progressBar, "loadingView");
        // true gives 0 (VISIBLE) and false gives 8 (GONE), where GONE also frees the bar's layout
        // space.
        if (isLoading) {
            visible = true;
        }
        progressBar.setVisibility(visible ? 0 : 8);
        return Unit.INSTANCE;
    }
}
