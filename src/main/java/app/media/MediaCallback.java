/*
 * Forwards events from the active media session to the service. Metadata and playback-state
 * changes are passed on only while the service still holds a controller. When playback enters the
 * playing state with the screen on, the service's progress runnable is restarted. When the session
 * is destroyed, the callback unregisters itself, clears the service's controller and refreshes the
 * control panel if the control center is enabled.
 */
package app.media;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Handler;

import com.calrinia.galnovio.service.NotificationService;

import gesture.ControlOverlay;

public final class MediaCallback extends MediaController.Callback {
   public final NotificationService service;

   public MediaCallback(NotificationService service) {
      this.service = service;
   }

   @Override
   public final void onMetadataChanged(MediaMetadata metadata) {
      super.onMetadataChanged(metadata);
      // The mediaController check drops events that arrive after onSessionDestroyed has cleared
      // it.
      if (metadata != null && this.service.mediaController != null) {
         this.service.updateMetadata(metadata);
      }

   }

   @Override
   public final void onPlaybackStateChanged(PlaybackState state) {
      super.onPlaybackStateChanged(state);
      if (state != null && this.service.mediaController != null) {
         this.service.updatePlaybackState(state);
         // State 3 is PlaybackState.STATE_PLAYING. Removing before posting keeps at most one
         // pending progressRunnable queued.
         if (this.service.isScreenOn && state.getState() == 3) {
            Handler handler = this.service.handler;
            Runnable runnable = this.service.progressRunnable;
            handler.removeCallbacks(runnable);
            handler = this.service.handler;
            handler.post(runnable);
         }
      }

   }

   @Override
   public final void onSessionDestroyed() {
      super.onSessionDestroyed();
      if (this.service.mediaController != null) {
         MediaController controller = this.service.mediaController;
         // Once the field is null, the checks in the other two methods ignore later events, and a
         // repeated destroy event does nothing.
         controller.unregisterCallback(this);
         this.service.mediaController = null;
         if (this.service.isControlCenterEnabled()) {
            ControlOverlay controlCenter = this.service.controlCenter;
            controlCenter.controlPanel.refresh();
         }
      }

   }
}
