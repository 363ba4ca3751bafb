package trackers;

import androidx.work.Logger;

/** Log tag of the storage-not-low constraint tracker. */
public final class StorageTrackerTag {
    public static final String TAG = Logger.tagWithPrefix("StorageNotLowTracker");

    private StorageTrackerTag() {
    }
}
