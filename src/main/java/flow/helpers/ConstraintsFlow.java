/*
 * Combines several source flows and sends the results to the given collector; mode only chooses
 * the kind passed to the array factory and to the combine lambda.
 */
package flow.helpers;

import coroutine.Continuation;

import cursors.CursorUtils;

import lang.Unit;

import streams.Flow;
import streams.FlowCollector;

import suspend.SuspendState;

public final class ConstraintsFlow implements Flow {

    public final Flow[] flows;

    public final int mode;


    public ConstraintsFlow(Flow[] flows, int mode) {
        super();
        this.mode = mode;
        this.flows = flows;
    }

    /**
     * When combine suspends, its marker is returned unchanged so the caller's coroutine can resume
     * later; otherwise collection has finished and Unit is returned. The ArrayFactory builds a
     * Boolean array as long as flows.
     */
    @Override
    public Object collect(FlowCollector collector, Continuation continuation) {
        Flow[] flows = this.flows;

        Object result;
        Object combined;
        switch (this.mode) {
            case 0: {
                combined = CursorUtils.combine(continuation, new ArrayFactory(flows, 0), new CombineFlowLambda(0, null), collector, flows);
                if (combined == SuspendState.COROUTINE_SUSPENDED) {
                    return combined;
                }

                result = Unit.INSTANCE;
                break;
            }
            default: {
                combined = CursorUtils.combine(continuation, new ArrayFactory(flows, 1), new CombineFlowLambda(1, null), collector, flows);
                if (combined == SuspendState.COROUTINE_SUSPENDED) {
                    return combined;
                }

                result = Unit.INSTANCE;
            }
        }

        return result;
    }
}
