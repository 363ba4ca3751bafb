/*
 * Holds the parts for tracking delayed work: a scheduler, a listener, a clock and a per-instance
 * map for scheduled work, all set once in the constructor.
 */
package work.delayed;

import androidx.work.Logger;

import java.util.HashMap;

import scheduling.Scheduler;
import scheduling.WorkListener;
import util.Clock;

public final class DelayedWorkTracker {
    /**
     * tagWithPrefix adds WorkManager's common log prefix to the name.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final Scheduler scheduler;

    public final WorkListener listener;

    public final Clock clock;

    /**
     * Raw HashMap, so keys and values are untyped and readers must cast.
     */
    public final HashMap scheduledWork;

    public DelayedWorkTracker(Scheduler scheduler, WorkListener listener, Clock clock) {
        super();
        this.scheduler = scheduler;
        this.listener = listener;
        this.clock = clock;
        this.scheduledWork = new HashMap<>();
    }

}
