/*
 * Immutable pair linking a work id to a long timestamp, both set once in the constructor.
 */
package work.delayed;

public final class WorkRequestTime {

    public final int workId;
    public final long timestamp;

    public WorkRequestTime(int workId, long timestamp) {
        this.workId = workId;
        this.timestamp = timestamp;

    }

}
