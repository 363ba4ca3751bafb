package app.media;

import android.media.AudioManager;

import com.calrinia.galnovio.service.NotificationService;

import z6.A_2;

/**
 * Coroutine body that yields a Boolean instead of Unit.
 */
public final class BluetoothA2dpChecker extends F6.i_2 implements M6.p_2 {
   public final NotificationService service;

   public BluetoothA2dpChecker(NotificationService service, D6.g_2 continuation) {
      super(2, continuation);
      this.service = service;
   }

   @Override
   public final D6.g_2 create(Object value, D6.g_2 continuation) {
      return new BluetoothA2dpChecker(this.service, continuation);
   }

   @Override
   public final Object f(Object scope, Object continuation) {
      return ((BluetoothA2dpChecker) this.create(scope, (D6.g_2) continuation)).invokeSuspend(A_2.a);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      z6.l_2.u(result);
      // True only when the service has an AudioManager that reports Bluetooth A2DP on. A missing
      // AudioManager counts as not connected.
      AudioManager audioManager = this.service.audioManager;
      boolean connected = true;
      if (audioManager == null || !audioManager.isBluetoothA2dpOn()) {
         connected = false;
      }

      return connected;
   }
}
