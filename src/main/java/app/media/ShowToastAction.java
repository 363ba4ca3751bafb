/*
 * Coroutine body that shows a toast whose text is a string resource, passing the service as
 * context together with 0. create binds the service to a new continuation, and invoke runs it.
 */
package app.media;

import com.calrinia.galnovio.service.NotificationService;

import kotlin.Unit;

public final class ShowToastAction extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final NotificationService service;

   public ShowToastAction(NotificationService service, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.service = service;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new ShowToastAction(this.service, continuation);
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // invoke ignores invokeSuspend's return value and always returns Unit.
      ShowToastAction action = (ShowToastAction) this.create(scope, (kotlin.coroutines.Continuation) continuation);
      Unit unit = Unit.INSTANCE;
      action.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      // The string is resolved through the service when the body runs, so it follows the service's
      // current resources.
      String message = this.service.getString(2131951876);
      com.bumptech.glide.CommonUtils.showToast(this.service, 0, message);
      return Unit.INSTANCE;
   }
}
