/*
 * Coroutine body that reacts to a boolean edit-mode value for the control editor. create copies
 * each value into a fresh instance, and invokeSuspend passes it to the preview inflater's
 * setEnabled. When the value is true, it also passes a title from a string resource and a branch-1
 * CustomControlClickAction to PrefsUtils.setTopBarTitle for the top bar.
 */
package com.calrinia.galnovio.screen.activity;

import com.calrinia.galnovio.util.PrefsUtils;

import databinding.ActivityCustomControlBinding;
import app.galnovio.ui.ControlPreviewInflater;

public final class CustomControlPreviewToggle extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    /**
     * Holds the value for this run; it is set only by create, and the constructor leaves it false.
     */
    public boolean enabled;
    public final CustomControlActivity activity;

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Unboxes and reboxes the boolean, builds a fresh instance through create, and runs it at
        // once with Unit as the resumed result.
        return ((CustomControlPreviewToggle) create(Boolean.valueOf(((Boolean) p0).booleanValue()), (kotlin.coroutines.Continuation) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public CustomControlPreviewToggle(CustomControlActivity customControlActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = customControlActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        CustomControlPreviewToggle customControlPreviewToggle = new CustomControlPreviewToggle(this.activity, continuation);
        customControlPreviewToggle.enabled = ((Boolean) obj).booleanValue();
        return customControlPreviewToggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        boolean z = this.enabled;
        CustomControlActivity customControlActivity = this.activity;
        ControlPreviewInflater controlPreviewInflater = customControlActivity.controlPreviewInflater;
        if (controlPreviewInflater != null) {
            controlPreviewInflater.setEnabled(z);
            // A false value only calls setEnabled(false); the top-bar title and action are left as
            // they were.
            if (z) {
                ActivityCustomControlBinding activityCustomControlBinding = this.activity.binding;
                if (activityCustomControlBinding != null) {
                    topbar.TopBarBinding topBar = activityCustomControlBinding.topBar;
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(topBar, "topBar");
                    PrefsUtils.setTopBarTitle(topBar, this.activity.getString(2131952153), new CustomControlClickAction(this.activity, 1));
                }
                else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
                    // Reached when the binding was never assigned; the inflater has already been
                    // updated at this point.
                    throw null;
                }
            }
            return kotlin.Unit.INSTANCE;
        }
        // Reached only when the activity's inflater was never assigned; this throws Kotlin's
        // uninitialized-property error.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controlPreviewInflater");
        throw null;
    }
}
