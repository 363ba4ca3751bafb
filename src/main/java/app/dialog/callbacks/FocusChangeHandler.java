package app.dialog.callbacks;

import android.content.Context;
import android.view.View;

import com.calrinia.galnovio.screen.dialog.AddItemControlBottomSheet;

import kotlin.jvm.internal.Intrinsics;

// Imports of the library kinds below (not compiled):
/*
import textinput.AnimatedIconDelegate;
import textinput.ToggleIconDelegate;
*/

/**
 * One focus listener shared by several targets; kind picks the branch and the type target is cast
 * to, so a mismatched pair fails with ClassCastException.
 */
public final class FocusChangeHandler implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusChangeHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        int i = this.kind;
        Object obj = this.target;
        switch (i) {
            // Runs only on gaining focus, and only while getContext() is non-null.
            case 0:
                AddItemControlBottomSheet sheet = (AddItemControlBottomSheet) obj;
                int i2 = AddItemControlBottomSheet.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(sheet, "this$0");
                if (z) {
                    Context context = sheet.getContext();
                    if (context != null) {
                        com.bumptech.glide.AppUtils.logAction(context, "click", "btn_search", "customize_controllers_scr");
                        return;
                    }
                    return;
                }
                return;
            // Library kinds 1 and other (copies of Material TextInputLayout end-icon internals, not app code): not compiled.
            /*
            // The focus flag is ignored; the icon follows shouldShowIcon().
            case 1:
                AnimatedIconDelegate animatedIconDelegate = (AnimatedIconDelegate) obj;
                animatedIconDelegate.animateIcon(animatedIconDelegate.shouldShowIcon());
                return;
            default:
                // Any kind other than 0 or 1 lands here. The flag is stored first, so reads of
                // focused inside refreshIcon see the new value.
                ToggleIconDelegate toggleIconDelegate = (ToggleIconDelegate) obj;
                toggleIconDelegate.focused = z;
                toggleIconDelegate.refreshIcon();
                // Losing focus unchecks the icon and clears dirty; gaining focus keeps both.
                if (!z) {
                    toggleIconDelegate.setIconChecked(false);
                    toggleIconDelegate.dirty = false;
                    return;
                }
                return;
            */
        }
    }
}
