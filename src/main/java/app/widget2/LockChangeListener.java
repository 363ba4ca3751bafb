package app.widget2;

/** Told when the rotation lock changes (the panel shows its small lock icon). */
public interface LockChangeListener {
}
