/*
 * Holds one static field shared across the process, which Java's default leaves at 0 until a
 * receiver writes it.
 */
package app.media;

/**
 * The HDMI audio plug state that NetworkReceiver mode 2 records: 0 nothing received yet, 1
 * unplugged, 2 plugged.
 */
public final class BackgroundImageCompanion {
    public static int hdmiAudioState;

    private BackgroundImageCompanion() {
    }
}
