package controls;

/** The panel's callback as the tiles hold it (gesture.TileActions). */
public interface TileStateCallback {
}
