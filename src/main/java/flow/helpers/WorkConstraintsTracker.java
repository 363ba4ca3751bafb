/*
 * Starts constraint tracking for one work item in a coroutine and holds the log tag that
 * ConstraintControllers also uses.
 */
package flow.helpers;

import app.tasks.CoroutineScopes;

import model.NativeAdModel;

import app.util.JobHandle;
import app.util.RecorderClickListener;

import androidx.work.Logger;

import cursors.CursorUtils;

import support.Preconditions;

public abstract class WorkConstraintsTracker {
    public static final String TAG = Logger.tagWithPrefix("WorkConstraintsTracker");


    /**
     * Creates a new job, launches the tracking lambda in a scope made of dispatcher plus that job,
     * and returns the same job as the handle tied to the launched work.
     */
    public static final JobHandle trackConstraints(
            ConstraintControllers controllers,
            NativeAdModel spec, RecorderClickListener dispatcher,
            ConstraintsCallback listener) {
        JobHandle result = CursorUtils.newJob();
        Preconditions.launch(CoroutineScopes.scopeOf(CoroutineScopes.plus(dispatcher, result)), null, null, new FilterSpecFlowLambda(controllers, spec, listener), 3);
        return result;

    }


}
