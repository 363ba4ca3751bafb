package trackers;

import androidx.work.Logger;

/** Log tag of the battery-not-low constraint tracker. */
public final class BatteryLevelTrackerTag {
    public static final String TAG = Logger.tagWithPrefix("BatteryNotLowTracker");

    private BatteryLevelTrackerTag() {
    }
}
