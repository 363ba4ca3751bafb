package callbacks;

/** Told what a slider drag reached (app.controlcenter.panel.VolumePanelHolder). */
public interface SliderListener {
}
