/*
 * Coroutine body that sets the control panel's artwork image from one of three drawable resources,
 * chosen by the playing and paused flags. Glide loads the image with disk caching turned off. The
 * service's controlCenter and its controlPanel are read only when the body runs, and if either is
 * null nothing is loaded. create copies the captured service and flags into a fresh instance for
 * each continuation, and invoke runs that copy with Unit as input.
 */
package app.media;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import app.controlcenter.panel.ControlCenterView;

import android.widget.ImageView;

import com.calrinia.galnovio.service.NotificationService;

import gesture.ControlOverlay;

import kotlin.Unit;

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

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ArtworkLoader) this.create(scope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows if the coroutine resumed with a failure result, before any UI work is done.
      kotlin.ResultKt.throwOnFailure(result);
      ControlOverlay controlCenter = this.service.controlCenter;
      // Stays null when the overlay or panel is missing, so the body returns null instead of Unit
      // when no image was set.
      Object value = null;
      if (controlCenter != null) {
         ControlCenterView panel = controlCenter.controlPanel;
         if (panel != null) {
            // NONE stops Glide from writing these local resources to its disk cache.
            DiskCacheStrategy option = DiskCacheStrategy.NONE;
            ImageView artwork = panel.binding.artwork;
            // playing takes priority: with both flags true the first resource is loaded and paused
            // is never checked, and with both false the third resource is used.
            if (this.playing) {
               Glide.with(artwork).load(Integer.valueOf(2131231291)).apply(RequestOptions.diskCacheStrategyOf(option)).into(artwork);
            } else if (this.paused) {
               Glide.with(artwork).load(Integer.valueOf(2131231292)).apply(RequestOptions.diskCacheStrategyOf(option)).into(artwork);
            } else {
               Glide.with(artwork).load(Integer.valueOf(2131231243)).apply(RequestOptions.diskCacheStrategyOf(option)).into(artwork);
            }

            value = Unit.INSTANCE;
         }
      }

      return value;
   }
}
