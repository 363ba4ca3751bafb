package app.media;

import com.calrinia.galnovio.service.NotificationService;

import z6.A_2;

/**
 * Coroutine body whose only step is one call with the service, 0 and a fixed message. It always
 * completes with Unit.
 */
public final class ShowToastAction extends F6.i_2 implements M6.p_2 {
   public final NotificationService service;

   public ShowToastAction(NotificationService service, D6.g_2 continuation) {
      super(2, continuation);
      this.service = service;
   }

   @Override
   public final D6.g_2 create(Object value, D6.g_2 continuation) {
      return new ShowToastAction(this.service, continuation);
   }

   /**
    * Unlike the checkers, f discards the body's result and returns Unit itself.
    */
   @Override
   public final Object f(Object scope, Object continuation) {
      ShowToastAction action = (ShowToastAction) this.create(scope, (D6.g_2) continuation);
      A_2 unit = A_2.a;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      z6.l_2.u(result);
      String message = String.valueOf(2131951876);
      com.bumptech.glide.d_2.w0(this.service, 0, message);
      return A_2.a;
   }
}
