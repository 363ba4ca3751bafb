/*
 * Coroutine body that reports whether a wired headset is connected. It reads the service's
 * AudioManager when it runs and returns the answer as a boxed Boolean. create binds the captured
 * service to a fresh continuation, and invoke runs it with Unit as input.
 */
package app.media;

import android.media.AudioManager;

import com.calrinia.galnovio.service.NotificationService;

import kotlin.Unit;

public final class WiredHeadsetChecker extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final NotificationService service;

   public WiredHeadsetChecker(NotificationService service, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.service = service;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new WiredHeadsetChecker(this.service, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((WiredHeadsetChecker) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      AudioManager audioManager = this.service.audioManager;
      // A null AudioManager on the service counts as no headset instead of causing a failure.
      boolean connected = true;
      if (audioManager == null || !audioManager.isWiredHeadsetOn()) {
         connected = false;
      }

      return connected;
   }
}
