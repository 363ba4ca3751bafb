package com.calrinia.galnovio.screen.activity;

import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.calrinia.galnovio.util.PrefsUtils;

import databinding.ActivityCustomizeBinding;
import preview.ControlPreviewInflater;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Coroutine that builds the preview on CustomizeActivity from the saved control list.
 */
public final class CustomizePreviewSetup extends F6.i_2 implements M6.p_2 {
    public final CustomizeActivity activity;

    @Override
    public final Object f(Object p0, Object p1) {
        return ((CustomizePreviewSetup) create((X6.y_2) p0, (D6.g_2) p1)).invokeSuspend(z6.A_2.a);
    }

    public CustomizePreviewSetup(CustomizeActivity customizeActivity, D6.g_2 continuation) {
        super(2, continuation);
        this.activity = customizeActivity;
    }

    @Override
    public final D6.g_2 create(Object obj, D6.g_2 continuation) {
        return new CustomizePreviewSetup(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z6.l_2.u(obj);
        // Skips all view work when the activity is finishing or destroyed, because the views may
        // already be gone.
        if (!this.activity.isFinishing() && !this.activity.isDestroyed()) {
            CustomizeActivity customizeActivity = this.activity;
            ActivityCustomizeBinding binding = customizeActivity.binding;
            if (binding != null) {
                FrameLayout frameLayout = binding.imPreview;
                j6.a_2.o(frameLayout, "imPreview");
                ArrayList arrControl = PrefsUtils.getArrControl(this.activity);
                j6.a_2.o(arrControl, "getArrControl(...)");
                // The inflater is built with a no-op click callback and a list callback that does
                // nothing; the last argument is false.
                customizeActivity.controlPreviewInflater = new ControlPreviewInflater(customizeActivity, frameLayout, arrControl, NoOpControlCallback.INSTANCE, ViewNullCheckLambda.LIST_CALLBACK, false);
                ControlPreviewInflater controlPreviewInflater = this.activity.controlPreviewInflater;
                if (controlPreviewInflater != null) {
                    // Reads the saved list again and resets the inflater's state. Slot views are
                    // emptied before controls are replaced, so no old views are left behind.
                    ArrayList arrControl2 = PrefsUtils.getArrControl(this.activity);
                    j6.a_2.o(arrControl2, "getArrControl(...)");
                    ArrayList arrayList = (ArrayList) controlPreviewInflater.slots;
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        ((ViewGroup)it.next()).removeAllViews();
                    }
                    ArrayList arrayList2 = controlPreviewInflater.controls;
                    arrayList2.clear();
                    arrayList2.addAll(arrControl2);

                    controlPreviewInflater.previewFrame.removeAllViews();
                    ArrayList arrayList3 = new ArrayList<>(arrayList2);
                    // Listeners get a copy of the list. The posted runnable runs after the frame
                    // has been laid out.
                    controlPreviewInflater.onControlsChanged.invoke(arrayList3);
                    controlPreviewInflater.previewFrame.post(new e.n_2(controlPreviewInflater, 28));
                    return z6.A_2.a;
                }
                j6.a_2.a0("controlPreviewInflater");
                throw null;
            }
            j6.a_2.a0("binding");
            throw null;
        }
        return z6.A_2.a;
    }
}
