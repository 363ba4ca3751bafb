package app.callbacks;

/** What a panel slider is held by (app.controlcenter.panel.VolumePanelHolder). */
public interface PanelHolder {
}
