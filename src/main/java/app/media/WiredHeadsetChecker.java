package app.media;

import android.media.AudioManager;

import com.calrinia.galnovio.service.NotificationService;

import z6.A_2;

/**
 * Coroutine body that yields a Boolean instead of Unit.
 */
public final class WiredHeadsetChecker extends F6.i_2 implements M6.p_2 {
   public final NotificationService service;

   public WiredHeadsetChecker(NotificationService service, D6.g_2 continuation) {
      super(2, continuation);
      this.service = service;
   }

   @Override
   public final D6.g_2 create(Object value, D6.g_2 continuation) {
      return new WiredHeadsetChecker(this.service, continuation);
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      return ((WiredHeadsetChecker) this.create(scope, (D6.g_2) continuation)).invokeSuspend(A_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      z6.l_2.u(result);
      // True only when the service has an AudioManager that reports a wired headset on. A missing
      // AudioManager counts as not connected.
      AudioManager audioManager = this.service.audioManager;
      boolean connected = true;
      if (audioManager == null || !audioManager.isWiredHeadsetOn()) {
         connected = false;
      }

      return connected;
   }
}
