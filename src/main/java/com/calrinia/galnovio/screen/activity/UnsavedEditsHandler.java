package com.calrinia.galnovio.screen.activity;

import com.calrinia.galnovio.screen.dialog.UnsavedEditsBottomSheet;
import com.calrinia.galnovio.util.PrefsUtils;

/**
 * Suspend handler that either shows the unsaved-edits sheet or closes the screen.
 */
public final class UnsavedEditsHandler extends F6.i_2 implements M6.p_2 {
    public boolean showUnsaved;
    public final CustomControlActivity activity;

    @Override
    public final Object f(Object p0, Object p1) {
        return ((UnsavedEditsHandler) create(Boolean.valueOf(((Boolean) p0).booleanValue()), (D6.g_2) p1)).invokeSuspend(z6.A_2.a);
    }

    public UnsavedEditsHandler(CustomControlActivity customControlActivity, D6.g_2 continuation) {
        super(2, continuation);
        this.activity = customControlActivity;
    }

    @Override
    public final D6.g_2 create(Object obj, D6.g_2 continuation) {
        UnsavedEditsHandler handler = new UnsavedEditsHandler(this.activity, continuation);
        handler.showUnsaved = ((Boolean) obj).booleanValue();
        return handler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        z6.l_2.u(obj);
        boolean unsaved = this.showUnsaved;
        CustomControlActivity customControlActivity = this.activity;
        if (unsaved) {
            // A new sheet is made each time and stored on the activity, replacing any earlier one.
            customControlActivity.dialogUnsaved = new UnsavedEditsBottomSheet();
            UnsavedEditsBottomSheet sheet = customControlActivity.dialogUnsaved;
            if (sheet != null) {
                androidx.fragment.app.X_2 supportFragmentManager = this.activity.getSupportFragmentManager();
                j6.a_2.o(supportFragmentManager, "getSupportFragmentManager(...)");
                PrefsUtils.showDialog(sheet, supportFragmentManager, "dialog_unsaved_edits");
            }
        }
        else {
            // With no unsaved edits the screen closes at once.
            customControlActivity.finish();
        }
        return z6.A_2.a;
    }
}
