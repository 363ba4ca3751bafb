package widget.progress;

/** Told when a slider's drag is refused (app.controlcenter.panel.ControlCallback). */
public interface SliderCallback {
}
