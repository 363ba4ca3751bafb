package controls;

/** The panel's callback as the custom-control tiles hold it (gesture.TileActions). */
public interface ControlResult {
}
