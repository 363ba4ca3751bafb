package gesture;

/** What the music card's seek bar reaches the media session through (app.media.MusicControlCallback). */
public interface MediaSessionHolder {
}
