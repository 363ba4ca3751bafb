package callbacks;

/** A progress slider's listener as the gesture listener reads it (app.controlcenter.panel.ControlListener). */
public interface OnProgressChangeListener {
}
