package trackers;

import androidx.work.Logger;

/** Log tag of the battery-charging constraint tracker. */
public final class ChargingTrackerTag {
    public static final String TAG = Logger.tagWithPrefix("BatteryChrgTracker");

    private ChargingTrackerTag() {
    }
}
