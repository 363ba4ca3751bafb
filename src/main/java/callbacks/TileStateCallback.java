package callbacks;

/** The panel's callback as the connectivity tiles hold it (gesture.TileActions). */
public interface TileStateCallback {
}
