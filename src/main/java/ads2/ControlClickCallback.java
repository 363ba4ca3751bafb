package ads2;

/**
 * A full-screen ad loader that tries its ad unit ids in order; the step that moves to the next id
 * holds it.
 */
public interface ControlClickCallback {
}
