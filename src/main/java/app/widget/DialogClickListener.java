package app.widget;

import android.content.DialogInterface;

// Imports of the library kinds below (not compiled):
/*
import android.app.Dialog;
import android.view.View;
import com.facebook.login.DeviceAuthDialog;
import com.vungle.ads.internal.presenter.y_2;
*/

/**
 * Kind 0 logs a cancel and dismisses the colour dialog, and kind 1 reloads the DeviceAuthDialog
 * view. Other kinds pass dialog and which to y_2.a unchanged.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogClickListener(Object target, int type) {
        this.kind = type;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int type = this.kind;
        Object target = this.target;
        switch (type) {
            case 0:
                ColorPreviewRow row = (ColorPreviewRow)target;
                com.bumptech.glide.AppUtils.logAction(row.getContext(), "select", "btn_cancel", "drawer_color_scr");
                dialog.dismiss();
                return;
            // Library kinds 1 and other (copies of Facebook login / Vungle internals, not app code): not compiled.
            /*
            case 1:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog)target;
                View view = deviceAuthDialog.e(false);
                Dialog dialog2 = deviceAuthDialog.getDialog();
                // getDialog() returns null when the fragment has no dialog, and then the new view
                // is not set.
                if (dialog2 != null) {
                    dialog2.setContentView(view);
                }
                // l is called only when m is non-null.
                if (deviceAuthDialog.m != null) {
                    deviceAuthDialog.l(deviceAuthDialog.m);
                }
                return;
            default:
                y_2.a((y_2) target, dialog, which);
            */
        }
    }

}
