/*
 * Suspend lambda that copies the playing session's position into the music card when it runs. It
 * reads the service's overlay and media controller at run time, and it does nothing when either
 * one is missing.
 */
package media;

import com.calrinia.galnovio.service.NotificationService;

import gesture.ControlOverlay;
import kotlin.Unit;

/**
 * Coroutine body that moves the music card's progress to where the playing session is now, e.g.
 * when the screen comes back on.
 */
public final class MediaProgressTask extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final NotificationService service;

    public MediaProgressTask(NotificationService service, kotlin.coroutines.Continuation continuation) {
        // Arity 2 matches Function2, which takes the scope and the continuation.
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // Builds a fresh instance for each run, carrying over only the service.
        return new MediaProgressTask(this.service, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The scope is passed only to create, and the body starts with Unit as its result.
        return ((MediaProgressTask) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // If the coroutine resumed with a failure, it rethrows before any view work.
        kotlin.ResultKt.throwOnFailure(result);
        ControlOverlay controlCenter = this.service.controlCenter;
        // The overlay and the controller must both exist; otherwise the task skips the update and
        // still returns Unit.
        if (controlCenter != null && this.service.mediaController != null) {
            controlCenter.controlPanel.updateProgress(this.service.mediaController);
        }
        return Unit.INSTANCE;
    }
}
