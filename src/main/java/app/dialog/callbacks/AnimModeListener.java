package app.dialog.callbacks;

import com.calrinia.galnovio.util.AnimMode;

// Event to handle animation mode
public interface AnimModeListener {
    /**
     * Receives the picked mode before the dialog writes its mode flags.
     */
    void updateAnimMode(AnimMode animMode);
}
