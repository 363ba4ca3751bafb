/*
 * Holds one static field shared across the process, which Java's default leaves at 0 until it is
 * written.
 */
package app.display;

/**
 * The HDMI audio plug state that NetworkReceiver mode 3 records: 0 nothing received yet, 1
 * unplugged, 2 plugged.
 */
public final class HdmiOutputState {
    public static int plugState;

    private HdmiOutputState() {
    }
}
