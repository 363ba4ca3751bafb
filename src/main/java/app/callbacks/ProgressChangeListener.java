package app.callbacks;

/** A progress slider's listener as the touch listener reads it (app.controlcenter.panel.ControlListener). */
public interface ProgressChangeListener {
}
