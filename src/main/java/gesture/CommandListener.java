package gesture;

/** Takes the music card's button commands ("data_play", "data_nex", "data_pre"). */
public interface CommandListener {
    void handleCommand(String command);
}
