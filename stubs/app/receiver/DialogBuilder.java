// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): builds the colour dialog from its params.
package app.receiver;

import android.content.Context;
import android.content.DialogInterface;

public final class DialogBuilder {
    public final AlertParams params;
    private final int theme;

    public DialogBuilder(Context context, int theme) {
        this.params = new AlertParams(context);
        this.theme = theme;
    }

    public AppDialog create() {
        AppDialog dialog = new AppDialog(params.context, theme);
        dialog.setTitle(params.title);
        dialog.setView(params.customView);
        if (params.positiveText != null) {
            dialog.setButton(DialogInterface.BUTTON_POSITIVE, params.positiveText, params.positiveListener);
        }
        if (params.negativeText != null) {
            dialog.setButton(DialogInterface.BUTTON_NEGATIVE, params.negativeText, params.negativeListener);
        }
        return dialog;
    }
}
