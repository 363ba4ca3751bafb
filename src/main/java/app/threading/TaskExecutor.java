/*
 * Groups a main-thread Handler, an executor that posts onto it, and a serial executor over the
 * given ExecutorService, also exposed as a coroutine dispatcher.
 */
package app.threading;

import androidx.work.impl.utils.taskexecutor.SerialExecutor;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;

public final class TaskExecutor implements SerialRunner {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Mode 0 posts through mainHandler, which is already set because field initializers run in
     * declaration order.
     */
    public final MainThreadExecutor mainExecutor = new MainThreadExecutor(this, 0);
    public final CoroutineDispatcher taskRunner;
    public final SerialExecutor serialExecutor;

    public TaskExecutor(ExecutorService ioExecutor) {
        this.serialExecutor = new androidx.work.impl.utils.SerialExecutorImpl(ioExecutor);
        // The dispatcher runs coroutine work on the serial executor, so it is ordered with tasks
        // queued by post.
        this.taskRunner = ExecutorsKt.from(this.serialExecutor);
    }
}
