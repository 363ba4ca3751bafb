/*
 * Handles clicks on an unsaved-edits sheet, chosen by mode. The handler logs btn_yes or btn_cancel
 * under dialog_unsaved_edits, then calls onButtonSave or onButtonDiscard on the sheet's listener.
 * This handler never calls dismiss.
 */
package app.dialog.callbacks;

import android.content.Context;
import android.view.View;

import com.calrinia.galnovio.screen.dialog.UnsavedEditsBottomSheet;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class UnsavedEditsButtonListener extends Lambda implements Function1 {
    // 0 handles the save button, any other value the discard button
    public final int mode;
    public final UnsavedEditsBottomSheet sheet;

    public UnsavedEditsButtonListener(UnsavedEditsBottomSheet unsavedEditsBottomSheet, int i) {
        super(1);
        this.mode = i;
        this.sheet = unsavedEditsBottomSheet;
    }

    public final void handleClick(View view) {
        int i = this.mode;
        UnsavedEditsBottomSheet unsavedEditsBottomSheet = this.sheet;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(view, "it");
                Context saveContext = unsavedEditsBottomSheet.getContext();
                if (saveContext != null) {
                    com.bumptech.glide.AppUtils.logAction(saveContext, "click", "btn_yes", "dialog_unsaved_edits");
                }
                // With no listener set, the click is logged but has no other effect.
                UnsavedEditsCallback saveCallback = unsavedEditsBottomSheet.onActionListener;
                if (saveCallback != null) {
                    saveCallback.onButtonSave();
                    break;
                }
                break;
            default:
                Intrinsics.checkNotNullParameter(view, "it");
                Context discardContext = unsavedEditsBottomSheet.getContext();
                if (discardContext != null) {
                    com.bumptech.glide.AppUtils.logAction(discardContext, "click", "btn_cancel", "dialog_unsaved_edits");
                }
                // Same rule for discard: logging happens first, and a null listener makes the rest
                // a no-op.
                UnsavedEditsCallback discardCallback = unsavedEditsBottomSheet.onActionListener;
                if (discardCallback != null) {
                    discardCallback.onButtonDiscard();
                    break;
                }
                break;
        }
    }

    /**
     * The argument is cast to View, so any other type throws ClassCastException before handleClick
     * runs.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                handleClick((View) obj);
                break;
            default:
                handleClick((View) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
