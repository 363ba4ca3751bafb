package app.media;

import P1.o_2;

import app.controlcenter.panel.ControlCenterView;

import android.widget.ImageView;

import com.calrinia.galnovio.service.NotificationService;

import gesture.ControlOverlay;

import kotlin.Unit;

/**
 * Coroutine body that sets the panel artwork to one of three drawables by playback state. Playing
 * wins over paused, and neither flag selects the third drawable.
 */
public final class ArtworkLoader extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
   public final NotificationService service;
   public final boolean playing;
   public final boolean paused;

   public ArtworkLoader(NotificationService service, boolean playing, boolean paused, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.service = service;
      this.playing = playing;
      this.paused = paused;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
      return new ArtworkLoader(this.service, this.playing, this.paused, continuation);
   }

   /**
    * Each run builds a fresh instance with the same flags and starts it with Unit.
    */
   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ArtworkLoader) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.ResultKt.throwOnFailure(result);
      ControlOverlay controlCenter = this.service.controlCenter;
      // Stays null when the overlay or its panel is absent, so a null result means no artwork was
      // set.
      Object value = null;
      if (controlCenter != null) {
         ControlCenterView panel = controlCenter.controlPanel;
         if (panel != null) {
            o_2 option = P1.p_2.c;
            ImageView artwork = panel.binding.artwork;
            if (this.playing) {
               com.bumptech.glide.b_2.e(artwork).l(2131231291).b(c2.i_2.y(option)).D(artwork);
            } else if (this.paused) {
               com.bumptech.glide.b_2.e(artwork).l(2131231292).b(c2.i_2.y(option)).D(artwork);
            } else {
               com.bumptech.glide.b_2.e(artwork).l(2131231243).b(c2.i_2.y(option)).D(artwork);
            }

            value = Unit.INSTANCE;
         }
      }

      return value;
   }
}
