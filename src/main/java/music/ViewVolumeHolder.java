package music;

/** The panel as the music card's volume bar reaches it (app.controlcenter.panel.VolumePanelHolder). */
public interface ViewVolumeHolder {
}
