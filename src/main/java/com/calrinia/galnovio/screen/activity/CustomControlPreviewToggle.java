package com.calrinia.galnovio.screen.activity;

import com.calrinia.galnovio.util.PrefsUtils;

import databinding.ActivityCustomControlBinding;
import preview.ControlPreviewInflater;

/**
 * Suspend handler that toggles the control preview with the boolean it receives.
 */
public final class CustomControlPreviewToggle extends F6.i_2 implements M6.p_2 {
    public boolean enabled;
    public final CustomControlActivity activity;

    @Override
    public final Object f(Object p0, Object p1) {
        // Makes a fresh instance for each call so the flag is carried through create().
        return ((CustomControlPreviewToggle) create(Boolean.valueOf(((Boolean) p0).booleanValue()), (D6.g_2) p1)).invokeSuspend(z6.A_2.a);
    }

    public CustomControlPreviewToggle(CustomControlActivity customControlActivity, D6.g_2 continuation) {
        super(2, continuation);
        this.activity = customControlActivity;
    }

    @Override
    public final D6.g_2 create(Object obj, D6.g_2 continuation) {
        CustomControlPreviewToggle customControlPreviewToggle = new CustomControlPreviewToggle(this.activity, continuation);
        customControlPreviewToggle.enabled = ((Boolean) obj).booleanValue();
        return customControlPreviewToggle;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z6.l_2.u(obj);
        boolean z = this.enabled;
        CustomControlActivity customControlActivity = this.activity;
        ControlPreviewInflater controlPreviewInflater = customControlActivity.controlPreviewInflater;
        // Throws through a0 if controlPreviewInflater is not set. binding is only needed when
        // enabling.
        if (controlPreviewInflater != null) {
            controlPreviewInflater.setEnabled(z);
            // Only the enabled state refreshes the top bar title. Its action saves and then shows
            // an ad.
            if (z) {
                ActivityCustomControlBinding activityCustomControlBinding = this.activity.binding;
                if (activityCustomControlBinding != null) {
                    h1.c_2 topBar = activityCustomControlBinding.topBar;
                    j6.a_2.o(topBar, "topBar");
                    PrefsUtils.setTopBarTitle(topBar, this.activity.getString(2131952153), new CustomControlClickAction(this.activity, 1));
                }
                else {
                    j6.a_2.a0("binding");
                    throw null;
                }
            }
            return z6.A_2.a;
        }
        j6.a_2.a0("controlPreviewInflater");
        throw null;
    }
}
