/*
 * Looks up the settings block's four views under root once, at construction, so callers reach them
 * as fields instead of repeating the lookups.
 */
package panel;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrinia.galnovio.R;
import com.calrinia.galnovio.controlcenter.custom.CustomSwitch;

/**
 * Views of the main screen's settings block: language, night shift, default recorder and the
 * vibration switch.
 */
public final class ConfigPanelBinding {
    public final View root;
    public final ConstraintLayout languageRow;
    public final ConstraintLayout nightShift;
    public final ConstraintLayout defaultRecord;
    public final CustomSwitch vibrationSwitch;

    public ConfigPanelBinding(View root) {
        this.root = root;
        // findViewById searches root and its descendants; a view whose id is missing from that
        // tree leaves its field null.
        this.languageRow = root.findViewById(R.id.languageRow);
        this.nightShift = root.findViewById(R.id.nightShift);
        this.defaultRecord = root.findViewById(R.id.defaultRecord);
        this.vibrationSwitch = root.findViewById(R.id.vibrationSwitch);
    }
}
