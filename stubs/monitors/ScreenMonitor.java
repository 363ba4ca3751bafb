// Stand-in for an ad SDK's screen-state watcher: records whether the screen is off and tells its listener.
package monitors;

public class ScreenMonitor {
    public Listener listener;
    public boolean screenOff;

    public interface Listener {
        void onScreenStateChanged(boolean screenOff);
    }

    public void onScreenStateChanged(boolean screenOff, Listener listener) {
        if (listener != null) {
            listener.onScreenStateChanged(screenOff);
        }
    }
}
