package trackers;

/**
 * A WorkManager constraint tracker fed by broadcasts (ConnectivityReceiver kind 1): trackerType 0
 * battery charging, 1 battery not low, any other storage not low. setState records the constraint.
 */
public class ConstraintStateTracker {
    public final int trackerType;
    public Boolean state;

    public ConstraintStateTracker(int trackerType) {
        this.trackerType = trackerType;
    }

    public void setState(Boolean state) {
        this.state = state;
    }
}
