/*
 * A process-wide singleton, created on first use, that runs Runnables on the main thread through
 * the handler held in its HandlerExecutorHolder and tells callers whether they are already on that
 * thread.
 */
package app.executor;

import android.os.Looper;

import com.facebook.appevents.i_2;

public final class MainThreadExecutor extends i_2 {

    public static final TooltipRunnable defaultRunnable = new TooltipRunnable(1);
    public static volatile MainThreadExecutor instance;

    public final HandlerExecutorHolder handlers;

    public MainThreadExecutor() {
        super();

        this.handlers = new HandlerExecutorHolder();
    }

    /**
     * Double-checked locking: the volatile read skips the lock once an instance exists, and the
     * second read inside the lock stops two racing callers from each creating one.
     */
    public static MainThreadExecutor getInstance() {
        MainThreadExecutor localRef = instance;
        if (localRef != null) return localRef;

        synchronized (MainThreadExecutor.class) {
            localRef = instance;
            if (localRef != null) return localRef;

            localRef = new MainThreadExecutor();
            instance = localRef;
        }
        return localRef;
    }

    public final boolean isMainThread() {
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    /**
     * The handler is built on the first post with the same double check under holder.lock, so
     * concurrent first calls share one handler.
     */
    public final void post(Runnable runnable) {
        final HandlerExecutorHolder holder = this.handlers;
        if (holder.mainHandler == null) {
            synchronized (holder.lock) {
                if (holder.mainHandler == null) {
                    holder.mainHandler = HandlerExecutorHolder.createMainHandler(Looper.getMainLooper());
                }
            }
        }
        holder.mainHandler.post(runnable);
    }
}
