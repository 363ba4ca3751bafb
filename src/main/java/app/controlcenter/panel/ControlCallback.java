/*
 * Turns a slider's reset event into closing the panel through the panel's TileActions dismiss.
 */
package app.controlcenter.panel;

import widget.progress.SliderCallback;

/** A slider drag was refused (no write-settings permission): the panel closes for the request. */
public final class ControlCallback implements SliderCallback {
    public final ControlCenterView panel;

    public ControlCallback(ControlCenterView panel) {
        this.panel = panel;
    }

    public void onReset() {
        panel.callback.dismiss();
    }
}
