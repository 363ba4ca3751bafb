/*
 * Coroutine that builds the customize screen's control preview. If the activity is neither
 * finishing nor destroyed, it creates a ControlPreviewInflater over the binding's preview frame
 * with the saved control list, the no-op item callback, LIST_CALLBACK and false. It then empties
 * every slot, reloads the saved list into the inflater, and clears the frame. Finally it hands a
 * copy of the list to the change listener and posts a DispatchRunnable for the inflater onto the
 * frame.
 */
package com.calrinia.galnovio.screen.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calrinia.galnovio.util.PrefsUtils;

import app.binding.ContentPanelBinding;
import app.galnovio.ui.ControlPreviewInflater;

import java.util.ArrayList;
import java.util.Iterator;

public final class CustomizePreviewSetup extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final CustomizeActivity activity;

    @Override
    public final Object invoke(Object p0, Object p1) {
        return ((CustomizePreviewSetup) create((kotlinx.coroutines.CoroutineScope) p0, (kotlin.coroutines.Continuation) p1)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    public CustomizePreviewSetup(CustomizeActivity customizeActivity, kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.activity = customizeActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation) {
        return new CustomizePreviewSetup(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.ResultKt.throwOnFailure(obj);
        // Skips all work once the activity is finishing or destroyed, so a late run does not touch
        // the views of a closing screen.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            CustomizeActivity customizeActivity = this.activity;
            ContentPanelBinding binding = customizeActivity.binding;
            if (binding != null) {
                FrameLayout frameLayout = binding.previewFrame;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(frameLayout, "imPreview");
                ArrayList arrControl = PrefsUtils.getArrControl(this.activity);
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arrControl, "getArrControl(...)");
                // getArrControl is called twice: once here for the constructor and once below to
                // refill the list.
                customizeActivity.controlPreviewInflater = new ControlPreviewInflater(customizeActivity, frameLayout, arrControl, NoOpControlCallback.INSTANCE, ViewNullCheckLambda.LIST_CALLBACK, false);
                ControlPreviewInflater controlPreviewInflater = this.activity.controlPreviewInflater;
                if (controlPreviewInflater != null) {
                    ArrayList arrControl2 = PrefsUtils.getArrControl(this.activity);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(arrControl2, "getArrControl(...)");
                    // Empties every slot view group before the list is replaced, so no view from
                    // the constructor's pass stays behind; any slot element that is not a
                    // ViewGroup makes the cast throw.
                    ArrayList arrayList = (ArrayList) controlPreviewInflater.slots;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((ViewGroup)it.next()).removeAllViews();
                    }
                    ArrayList arrayList2 = controlPreviewInflater.controls;
                    // clear followed by addAll keeps the same list object, so any holder of the
                    // inflater's controls reference sees the new contents.
                    arrayList2.clear();
                    arrayList2.addAll(arrControl2);

                    controlPreviewInflater.previewFrame.removeAllViews();
                    // The listener receives a copy, not the live list.
                    ArrayList arrayList3 = new ArrayList<>(arrayList2);
                    controlPreviewInflater.onControlsChanged.invoke(arrayList3);
                    // Posting to the frame defers the runnable until the frame's message queue
                    // runs it, after this method has returned.
                    controlPreviewInflater.previewFrame.post(new app.dispatch.DispatchRunnable(controlPreviewInflater, 28));
                    return kotlin.Unit.INSTANCE;
                }
                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("controlPreviewInflater");
                throw null;
            }
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        return kotlin.Unit.INSTANCE;
    }
}
