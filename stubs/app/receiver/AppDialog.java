// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the colour dialog (an AppCompat alert dialog); its buttons are known once shown.
package app.receiver;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public final class AppDialog extends AlertDialog {
    public final AppDialogController controller = new AppDialogController();

    AppDialog(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void show() {
        super.show();
        controller.positiveButton = getButton(DialogInterface.BUTTON_POSITIVE);
        controller.negativeButton = getButton(DialogInterface.BUTTON_NEGATIVE);
    }
}
