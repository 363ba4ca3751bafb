/*
 * A process-wide static; readers see whatever value was stored last, starting from 0.
 */
package app.audio;

/**
 * The HDMI audio plug state that NetworkReceiver mode 1 records: 0 nothing received yet, 1
 * unplugged, 2 plugged.
 */
public final class AudioOutputState {
    public static int hdmiState;

    private AudioOutputState() {
    }
}
