/*
 * Coroutine body that decides how the control editor closes, given a boolean. create copies that
 * value into a fresh instance. On true, invokeSuspend builds a new UnsavedEditsBottomSheet, stores
 * it in the activity's dialogUnsaved field and shows it with the tag dialog_unsaved_edits. On
 * false, it finishes the activity at once.
 */
package com.calrinia.galnovio.screen.activity;

import com.calrinia.galnovio.screen.dialog.UnsavedEditsBottomSheet;
import com.calrinia.galnovio.util.PrefsUtils;

public final class UnsavedEditsHandler extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Set by create from the incoming boolean; the constructor leaves it false.
     */
    public boolean showUnsaved;
    public final CustomControlActivity activity;

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((UnsavedEditsHandler) create(Boolean.valueOf(((Boolean) p0).booleanValue()), (kotlin.coroutines.Continuation) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public UnsavedEditsHandler(CustomControlActivity customControlActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = customControlActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        UnsavedEditsHandler handler = new UnsavedEditsHandler(this.activity, continuation);
        handler.showUnsaved = ((Boolean) obj).booleanValue();
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean unsaved = this.showUnsaved;
        CustomControlActivity customControlActivity = this.activity;
        if (unsaved) {
            // Each true value replaces any earlier sheet held in dialogUnsaved with a new one.
            customControlActivity.dialogUnsaved = new UnsavedEditsBottomSheet();
            UnsavedEditsBottomSheet sheet = customControlActivity.dialogUnsaved;
            if (sheet != null) {
                androidx.fragment.app.FragmentManager supportFragmentManager = this.activity.getSupportFragmentManager();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                PrefsUtils.showDialog(sheet, supportFragmentManager, "dialog_unsaved_edits");
            }
        }
        else {
            // With false, no dialog is shown and the activity finishes immediately.
            customControlActivity.finish();
        }
        return kotlin.Unit.INSTANCE;
    }
}
