/*
 * Turns a slider's blocked-drag report into a dismiss on the panel's callback, read each time the
 * report arrives, not stored here.
 */
package app.controlcenter.panel;

import widget.progress.SliderBlockedListener;

/** A slider was dragged without the write-settings permission: the panel closes for the request. */
public final class PanelBlockedListener implements SliderBlockedListener {
    public final ControlCenterView panel;

    public PanelBlockedListener(ControlCenterView panel) {
        this.panel = panel;
    }

    public void onBlocked() {
        panel.callback.dismiss();
    }
}
