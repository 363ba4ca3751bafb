/*
 * Handles the two buttons of the exit bottom sheet: kind 0 confirms and finishes the host
 * activity, any other kind cancels. invoke casts its argument to View, passes it to onViewClicked
 * and returns Unit.
 */
package app.dialog.callbacks;

import android.content.Context;
import android.view.View;

import com.calrinia.galnovio.screen.dialog.ExitAppBottomSheet;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class ExitDialogClickHandler extends Lambda implements Function1 {
    /**
     * 0 selects the confirm branch; every other value selects cancel.
     */
    public final int kind;
    public final ExitAppBottomSheet sheet;

    public ExitDialogClickHandler(ExitAppBottomSheet exitAppBottomSheet, int i) {
        super(1);
        this.kind = i;
        this.sheet = exitAppBottomSheet;
    }

    public final void onViewClicked(View it) {
        int i = this.kind;
        ExitAppBottomSheet exitAppBottomSheet = this.sheet;
        switch (i) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                Context context = exitAppBottomSheet.getContext();
                if (context != null) {
                    com.bumptech.glide.AppUtils.logAction(context, "click", "btn_yes", "dialog_exit");
                }
                // Finishing the activity ends the screen without first calling dismiss on the
                // sheet.
                exitAppBottomSheet.requireActivity().finish();
                return;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                // On cancel the listener is told before the click is logged and the sheet is
                // dismissed; with no listener set, the sheet still closes.
                CallDismissListener callDismissListener = exitAppBottomSheet.listener;
                if (callDismissListener != null) {
                    callDismissListener.onCallDismissButton();
                }
                Context context2 = exitAppBottomSheet.getContext();
                if (context2 != null) {
                    com.bumptech.glide.AppUtils.logAction(context2, "click", "btn_cancel", "dialog_exit");
                }
                exitAppBottomSheet.dismiss();
                return;
        }
    }

    /**
     * The argument must be a View; both cases call the same onViewClicked.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                onViewClicked((View) obj);
                return unit;
            default:
                onViewClicked((View) obj);
                return unit;
        }
    }
}
