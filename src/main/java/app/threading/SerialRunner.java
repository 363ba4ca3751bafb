/*
 * Default post queues the task on TaskExecutor's serial executor; the cast fails for any other
 * implementor.
 */
package app.threading;

public interface SerialRunner {
    default void post(Runnable task) {
        ((TaskExecutor) this).serialExecutor.execute(task);
    }
}
