package widget.progress;

/** Told when a slider is dragged without the write-settings permission (app.controlcenter.panel.PanelBlockedListener). */
public interface SliderBlockedListener {
}
