package app.threading;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
// Imports of the library kind below (copies of library internals, not app code): not compiled.
/*
import app.receiver.WrappedRunnable;
*/

public final class MainThreadExecutor implements Executor {
    // 0: post to the task executor's main handler, 1: wrap and hand to an executor, otherwise: post to a handler
    public final int mode;
    public final Object target;

    /**
     * target must match mode: a TaskExecutor for 0, an Executor for 1, a Handler otherwise.
     */
    public MainThreadExecutor(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Mode 2 posts straight to a new handler on the main looper.
     */
    public MainThreadExecutor() {
        this.mode = 2;
        this.target = new Handler(Looper.getMainLooper());
    }

    @Override
    public final void execute(Runnable command) {
        int i = this.mode;
        Object obj = this.target;
        // A target that does not fit the mode throws ClassCastException here.
        switch (i) {
            case 0:
                ((TaskExecutor) obj).mainHandler.post(command);
                return;
            // Library kind 1 (a copy of a library executor's wrapped-runnable kind, not app code): not compiled.
            /*
            case 1:
                ((Executor) obj).execute(new WrappedRunnable(command, 20));
                return;
            */
            default:
                ((Handler) obj).post(command);
                return;
        }
    }
}
