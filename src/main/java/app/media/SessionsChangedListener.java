/*
 * Passes each non-null list of active media sessions from the system session manager to the
 * service's updateActiveSessions. An empty list is passed on as well, while a null list is
 * ignored.
 */
package app.media;

import android.media.session.MediaSessionManager;

import com.calrinia.galnovio.service.NotificationService;

import java.util.List;

public final class SessionsChangedListener implements MediaSessionManager.OnActiveSessionsChangedListener {
   public final NotificationService service;

   public SessionsChangedListener(NotificationService service) {
      this.service = service;
   }

   @Override
   public final void onActiveSessionsChanged(List sessions) {
      if (sessions != null) {
         sessions.isEmpty();
         this.service.updateActiveSessions(sessions);
      }
   }
}
