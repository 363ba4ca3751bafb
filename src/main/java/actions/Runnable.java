package actions;

import callback.Callback;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * Runnable handed to a layout controller's post; kind 4 completes the callback of an enqueued
 * load once the controller runs it.
 */
public final class Runnable implements java.lang.Runnable, SuccessContinuation {
    public final Object owner;
    public final Object callback;
    public final int kind;

    public Runnable(Object owner, Object callback, int kind) {
        this.owner = owner;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (callback != null) {
            ((Callback) callback).onComplete();
        }
    }

    /**
     * The fetch coroutine's name for run: the fetch has finished.
     */
    public void onLoadFinished() {
        run();
    }

    /**
     * Kind 14 (app/database/DatabaseTask): Crashlytics' step after the reports may be sent; the
     * stand-in keeps no reports, so it completes at once.
     */
    @Override
    public Task then(Object result) {
        return Tasks.forResult(null);
    }
}
