/*
 * A lazy singleton behind a synchronized getter. Its one background executor runs tasks one at a
 * time on a single thread, in submission order.
 */
package app.concurrent;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Process-wide executors; background work that must not block the main thread goes to
 * backgroundExecutor.
 */
public final class AppExecutors {
    public static volatile AppExecutors instance;

    /**
     * Created along with the singleton, so every caller shares this one thread.
     */
    public final Executor backgroundExecutor = Executors.newSingleThreadExecutor();

    public static synchronized AppExecutors getInstance() {
        if (instance == null) {
            instance = new AppExecutors();
        }
        return instance;
    }
}
