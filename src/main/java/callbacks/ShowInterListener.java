package callbacks;

/** The panel's callback as the panel hands it to the tiles that leave it (gesture.TileActions). */
public interface ShowInterListener {
}
