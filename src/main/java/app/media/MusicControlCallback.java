/*
 * Turns play, next and previous command strings into transport-control calls on the service's
 * current media controller. Nothing happens unless a controller exists and reports a playback
 * state, and unknown commands pass through every branch with no effect. The play command is a
 * toggle: it pauses when playing and resumes when paused.
 */
package app.media;

import android.media.session.MediaController;
import android.media.session.PlaybackState;

import com.calrinia.galnovio.service.NotificationService;

import gesture.CommandListener;
import gesture.MediaSessionHolder;

public final class MusicControlCallback implements CommandListener, MediaSessionHolder {
   public final NotificationService service;

   public MusicControlCallback(NotificationService service) {
      this.service = service;
   }

   public void handleCommand(String command) {
      MediaController controller = this.service.mediaController;
      if (controller != null && controller.getPlaybackState() != null) {
         // Dispatch on the command string: "data_play", "data_nex" or "data_pre".
         int hash = command.hashCode();
         // Each hash match is confirmed with equals, so a different string that shares a hash code
         // is ignored rather than misrouted.
         if (hash != -363491671) {
            if (hash != 1789387660) {
               if (hash == 1789389966 && command.equals("data_pre")) {
                  // The controller is re-read from the service and null-checked before each use,
                  // because onSessionDestroyed in MediaCallback can set that field to null.
                  MediaController current = this.service.mediaController;
                  if (current != null) {
                     MediaController.TransportControls controls = current.getTransportControls();
                     if (controls != null) {
                        controls.skipToPrevious();
                     }
                  }
               }
            } else if (command.equals("data_nex")) {
               MediaController current = this.service.mediaController;
               if (current != null) {
                  MediaController.TransportControls controls = current.getTransportControls();
                  if (controls != null) {
                     controls.skipToNext();
                  }
               }
            }
         } else if (command.equals("data_play")) {
            MediaController current = this.service.mediaController;
            if (current != null) {
               PlaybackState playbackState = current.getPlaybackState();
               // State 3 is PlaybackState.STATE_PLAYING, so the code pauses and returns and the
               // resume check below never runs for the same command.
               if (playbackState != null && playbackState.getState() == 3) {
                  MediaController playing = this.service.mediaController;
                  if (playing != null) {
                     MediaController.TransportControls controls = playing.getTransportControls();
                     if (controls != null) {
                        controls.pause();
                        return;
                     }
                  }
                  // Reached when playback is playing but no transport controls are available, and
                  // it still returns without trying to resume.
                  return;
               }
            }

            MediaController paused = this.service.mediaController;
            if (paused != null) {
               PlaybackState playbackState = paused.getPlaybackState();
               // State 2 is PlaybackState.STATE_PAUSED. Any state other than 2 or 3, such as
               // stopped or buffering, leaves the command with no effect.
               if (playbackState != null && playbackState.getState() == 2) {
                  MediaController resumed = this.service.mediaController;
                  if (resumed != null) {
                     MediaController.TransportControls controls = resumed.getTransportControls();
                     if (controls != null) {
                        controls.play();
                     }
                  }
               }
            }
         }
      }

   }
}
