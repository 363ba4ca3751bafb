/*
 * A resumable loop moves the music stream (stream 3) one step per 100 ms until |from − to| steps
 * are done. The fields step and waiting carry its progress across suspensions. For example, from 5
 * to 8 with direction +1 gives three raises and three delays, about 300 ms in all.
 */
package app.controlcenter.panel;

import android.content.Context;
import android.media.AudioManager;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.DelayKt;

/**
 * Coroutine body that moves the music stream from one volume to another one step (direction, +1 or
 * -1) every 100 ms, for brands whose stream volume jumps when set directly.
 */
public final class RampCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final int from;
    public final int to;
    public final ControlCenterView panel;
    public final int direction;
    public int step;
    public boolean waiting;

    public RampCoroutine(int from, int to, ControlCenterView panel, int direction, Continuation continuation) {
        super(2, continuation);
        this.from = from;
        this.to = to;
        this.panel = panel;
        this.direction = direction;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RampCoroutine(from, to, panel, direction, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((RampCoroutine) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Fetched again on every resume, since only step and waiting survive a suspension.
        AudioManager audioManager = (AudioManager) panel.getContext().getSystemService(Context.AUDIO_SERVICE);
        while (step < Math.abs(from - to)) {
            if (!waiting) {
                // Flag 0 asks for no on-screen volume UI for each step.
                audioManager.adjustStreamVolume(3, direction, 0);
                waiting = true;
                // When delay suspends, this call returns at once. The next resume re-enters with
                // waiting true, skips the adjustment, and counts the step. A delay that does not
                // suspend falls through in the same call.
                if (DelayKt.delay(100L, this) == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                    return IntrinsicsKt.getCOROUTINE_SUSPENDED();
                }
            }
            waiting = false;
            step++;
        }
        return Unit.INSTANCE;
    }
}
