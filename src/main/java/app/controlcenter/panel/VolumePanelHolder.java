/*
 * Gives each holder view the panel through three fields that all point to the same
 * ControlCenterView; the class declares no methods of its own.
 */
package app.controlcenter.panel;

import app.callbacks.PanelHolder;
import callbacks.SliderListener;
import music.ViewVolumeHolder;

/** The panel as its sliders and the music card's volume bar hold it. */
public final class VolumePanelHolder implements PanelHolder, ViewVolumeHolder, SliderListener {
    public final ControlCenterView controlCenterView;
    public final ControlCenterView view;
    public final ControlCenterView panel;

    public VolumePanelHolder(ControlCenterView panel) {
        this.controlCenterView = panel;
        this.view = panel;
        this.panel = panel;
    }
}
