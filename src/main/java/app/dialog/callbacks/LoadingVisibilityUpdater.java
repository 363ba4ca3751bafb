package app.dialog.callbacks;

import android.widget.ProgressBar;

import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

import base.ResultChecks;
import base.UnitValue;

import checks.Preconditions;

import coroutine.Continuation2;

import databinding.SheetBinding;

import functions.Func2;

import suspending.SuspendBlock;

/**
 * Shows the sheet's progress bar while loading is true and hides it otherwise.
 */
public final class LoadingVisibilityUpdater extends SuspendBlock implements Func2 {
    public boolean loading;
    public final AddItemControlBottomSheet sheet;

    public LoadingVisibilityUpdater(AddItemControlBottomSheet addItemControlBottomSheet, Continuation2 continuation2) {
        super(2, continuation2);
        this.sheet = addItemControlBottomSheet;
    }

    @Override // suspending.SuspendBlock
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        LoadingVisibilityUpdater loadingVisibilityUpdater = new LoadingVisibilityUpdater(this.sheet, continuation2);
        // Unboxing here means a null value throws NullPointerException before any view changes.
        loadingVisibilityUpdater.loading = ((Boolean) obj).booleanValue();
        return loadingVisibilityUpdater;
    }

    @Override // functions.Func2
    public final Object invoke(Object obj, Object obj2) {
        Boolean value = (Boolean) obj;
        // This unboxing fails fast on a null Boolean.
        value.booleanValue();
        LoadingVisibilityUpdater loadingVisibilityUpdater = (LoadingVisibilityUpdater) create(value, (Continuation2) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        loadingVisibilityUpdater.invokeSuspend(unit);
        return unit;
    }

    @Override // suspending.SuspendBlock
    public final Object invokeSuspend(Object obj) {
        ResultChecks.throwIfFailure(obj);
        boolean visible = false;
        boolean isLoading = this.loading;
        SheetBinding binding = this.sheet.binding;
        if (binding == null) {
            Preconditions.throwUninitializedProperty("binding");
            throw null;
        }
        ProgressBar progressBar = (ProgressBar) binding.loadingView;
        Preconditions.checkNotNullExpressionValue(progressBar, "loadingView");
        if (isLoading) {
            visible = true;
        }
        // true gives 0 (VISIBLE), false gives 8 (GONE); GONE also frees the bar's layout space.
        progressBar.setVisibility(visible ? 0 : 8);
        return UnitValue.INSTANCE;
    }
}
