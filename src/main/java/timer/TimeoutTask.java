/*
 * Races a main-looper timeout against an outside onComplete, and the first one wins. Without
 * start, no timeout is posted.
 */
package timer;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicBoolean;

import callback.Callback;

/**
 * Completes its callback exactly once: when the work it guards completes, or when the timeout
 * passes first. Later completions do nothing.
 */
public final class TimeoutTask implements Callback, Runnable {
    public final long timeoutMs;
    public final Callback callback;
    public final int kind;
    public final AtomicBoolean done = new AtomicBoolean(false);
    public final Handler handler = new Handler(Looper.getMainLooper());

    public TimeoutTask(long timeoutMs, Callback callback, int kind) {
        this.timeoutMs = timeoutMs;
        this.callback = callback;
        this.kind = kind;
    }

    public void start() {
        handler.postDelayed(this, timeoutMs);
    }

    /** The timeout passed. */
    @Override
    public void run() {
        onComplete();
    }

    @Override
    public void onComplete() {
        // compareAndSet lets exactly one caller through, even across threads; removeCallbacks then
        // drops a still-pending timeout when the work finished first.
        if (done.compareAndSet(false, true)) {
            handler.removeCallbacks(this);
            // The callback runs on the caller's thread: the main looper for a timeout, any thread
            // for the work.
            callback.onComplete();
        }
    }
}
