// Stand-in for the copied colour-picker library (ColorPickerView, sliders, dialog builder; not served by any registry): the shown dialog's buttons.
package app.receiver;

import android.widget.TextView;

public final class AppDialogController {
    public TextView positiveButton;
    public TextView negativeButton;
}
