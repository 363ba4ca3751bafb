/*
 * Holds the control-center overlay for as long as the ena_control_center preference is on, and
 * feeds it device and media state. onCreate sets up a main-thread Handler, a supervised
 * main-dispatcher scope and the system managers, registers the broadcast receiver, and shows the
 * overlay if it is enabled. onStartCommand re-reads the preference on every start, then either
 * removes the overlay or applies the one setting named by the command code. For media it follows
 * the first active session: registerSessions subscribes once notification access exists,
 * updateActiveSessions moves the MediaCallback between controllers, and progressRunnable ticks the
 * music card. onDestroy undoes the overlay, the receiver, the session listener and the scope.
 */
package com.calrinia.galnovio.service;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.service.notification.NotificationListenerService;


import com.calrinia.galnovio.util.PrefsUtils;

import java.util.List;

import app.controlpanel.PanelControls;
import app.media.MediaCallback;
import app.media.SessionsChangedListener;
import app.receiver.ConnectivityReceiver;
import gesture.ControlOverlay;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * The control center's background service. The system binds it as the app's notification
 * listener, which is what lets it read the active media sessions; the app starts it with
 * "data_id_notification" telling which setting changed. While "ena_control_center" is set it keeps
 * the edge handle on screen (ControlOverlay) and pulls the panel in from it.
 */
public class NotificationService extends NotificationListenerService {
    /**
     * Null whenever the overlay is not shown; the helpers check it before use, and
     * hideControlCenter resets it.
     */
    public ControlOverlay controlCenter;
    /**
     * The controller that mediaCallback is currently registered on; null when no session is
     * active.
     */
    public MediaController mediaController;
    /**
     * Runs on the main looper: the session listener, the media callback and both runnables all run
     * on it.
     */
    public Handler handler;
    /**
     * SupervisorJob keeps one failed child from cancelling its siblings; onDestroy cancels the
     * whole scope.
     */
    public CoroutineScope scope;
    public AudioManager audioManager;
    public WifiManager wifiManager;
    /**
     * While false, progressRunnable updates once and does not reschedule itself.
     */
    public boolean isScreenOn = true;
    /**
     * Guards against adding the sessions listener twice, and tells onDestroy whether there is one
     * to remove.
     */
    private boolean sessionsRegistered;
    private final SessionsChangedListener sessionsListener = new SessionsChangedListener(this);
    private final MediaCallback mediaCallback = new MediaCallback(this);
    /**
     * Registered in onCreate and unregistered in onDestroy, so it lives exactly as long as the
     * service.
     */
    private final ConnectivityReceiver receiver = new ConnectivityReceiver(this, 4);

    /** While music plays and the screen is on, moves the music card's progress every second. */
    public final Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            // Any queued copy is dropped first, so posting the runnable from several places never
            // gives more than one tick per second.
            handler.removeCallbacks(this);
            MediaController controller = mediaController;
            if (controlCenter == null || controller == null || controller.getPlaybackState() == null) {
                return;
            }
            controlCenter.controlPanel.updateProgress(controller);
            // Paused or stopped playback ends the loop; updateActiveSessions or registerSessions
            // post the runnable again.
            if (isScreenOn && controller.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
                handler.postDelayed(this, 1000L);
            }
        }
    };

    /** After a rotation or a display change the handle and the panel are laid out again. */
    public final Runnable configChangeRunnable = new Runnable() {
        @Override
        public void run() {
            if (controlCenter != null) {
                controlCenter.onConfigurationChanged();
            }
        }
    };

    @Override
    public void onCreate() {
        super.onCreate();
        // The main looper keeps session callbacks and overlay updates on the UI thread.
        this.handler = new Handler(Looper.getMainLooper());
        this.scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getMain().plus(SupervisorKt.SupervisorJob(null)));
        this.audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        this.wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Screen on/off, charger, power saving, GPS, rotation and wallpaper (the last one goes to
        // the receiver's catch-all, which reloads the panel's background).
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_CONFIGURATION_CHANGED);
        filter.addAction(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        filter.addAction(LocationManager.PROVIDERS_CHANGED_ACTION);
        filter.addAction("android.intent.action.WALLPAPER_CHANGED");
        // From API 33 a dynamically registered receiver must declare whether it is exported;
        // system broadcasts still reach a not-exported receiver.
        if (Build.VERSION.SDK_INT >= 33) {
            this.registerReceiver(this.receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            this.registerReceiver(this.receiver, filter);
        }
        if (isEnabledInSettings()) {
            showControlCenter();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // -1 when the system restarts the sticky service with a null intent; -1 falls to the
        // default branch and does nothing more.
        int command = intent != null ? intent.getIntExtra("data_id_notification", -1) : -1;
        // Because the preference is read on every start, turning the setting off and then starting
        // the service removes the overlay.
        if (!isEnabledInSettings()) {
            hideControlCenter();
            return START_STICKY;
        }
        // showControlCenter returns false when the overlay already exists; only then is the
        // specific command applied.
        boolean created = showControlCenter();
        if (created) {
            // A new window already read every setting.
            return START_STICKY;
        }
        // Example: 14 reloads the shortcut controls and redraws only while the panel is open; 10
        // and 18 both refresh the handle.
        switch (command) {
            case 10:
            case 18:
                controlCenter.updateHandle();
                break;
            case 13:
                controlCenter.updateNightShift();
                break;
            case 14:
                controlCenter.controlPanel.loadControls();
                if (isWindowShown()) {
                    controlCenter.refresh();
                }
                break;
            case 23:
                // A theme was applied: its colours, then (as for 24) the background.
                PanelControls.applyTheme(controlCenter.controlPanel);
            case 24:
                controlCenter.updateWallpaper();
                break;
            case 25:
                controlCenter.loadAnimation();
                break;
            default:
                break;
        }
        // START_STICKY asks the system to recreate the service after it is killed, later
        // delivering a null intent.
        return START_STICKY;
    }

    @Override
    public void onListenerConnected() {
        super.onListenerConnected();
        registerSessions();
    }

    @Override
    public void onDestroy() {
        // Removing the overlay first also cancels both runnables.
        hideControlCenter();
        unregisterReceiver(this.receiver);
        if (sessionsRegistered) {
            MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
            manager.removeOnActiveSessionsChangedListener(sessionsListener);
            sessionsRegistered = false;
        }
        // Stops any coroutine still running in scope.
        CoroutineScopeKt.cancel(scope, null);
        super.onDestroy();
    }

    private boolean isEnabledInSettings() {
        return PrefsUtils.getPrefs(this).getBoolean("ena_control_center", false);
    }

    /** Adds the edge handle (and the night-shift tint) unless they are up; true when it added them. */
    private boolean showControlCenter() {
        // A second call keeps the existing window and reports false.
        if (controlCenter != null) {
            return false;
        }
        controlCenter = new ControlOverlay(this);
        controlCenter.show();
        // Now that the overlay exists, a session registration that was skipped for lack of one can
        // go ahead.
        registerSessions();
        return true;
    }

    private void hideControlCenter() {
        if (controlCenter == null) {
            return;
        }
        // Pending runnables are removed so that neither one runs after the window is gone.
        handler.removeCallbacks(progressRunnable);
        handler.removeCallbacks(configChangeRunnable);
        controlCenter.remove();
        // Clearing the field is what makes isControlCenterEnabled and the other null checks treat
        // the overlay as gone.
        controlCenter = null;
    }

    /** Whether the control center is up, so its panel can be refreshed. */
    public boolean isControlCenterEnabled() {
        return controlCenter != null;
    }

    /** Whether the panel is on screen. */
    public boolean isWindowShown() {
        return controlCenter != null && controlCenter.isPanelShown();
    }

    /** The window object under the name the receiver uses. */
    public ControlOverlay getControlWindow() {
        return controlCenter;
    }

    public void updateMetadata(MediaMetadata metadata) {
        if (controlCenter != null) {
            controlCenter.controlPanel.updateMetadata(metadata);
        }
    }

    public void updatePlaybackState(PlaybackState state) {
        if (controlCenter != null) {
            controlCenter.controlPanel.updatePlaybackState(state);
        }
    }

    /** Follows the first active media session; with none left the music card shows its placeholder. */
    public void updateActiveSessions(List<MediaController> sessions) {
        MediaController first = sessions == null || sessions.isEmpty() ? null : sessions.get(0);
        // A matching session token means the same session, so the callback stays and nothing is
        // redrawn.
        if (mediaController != null && first != null && mediaController.getSessionToken().equals(first.getSessionToken())) {
            return;
        }
        if (mediaController != null) {
            // The old controller's callback is removed, so the single MediaCallback is never
            // registered on two controllers.
            mediaController.unregisterCallback(mediaCallback);
        }
        mediaController = first;
        if (first == null) {
            handler.removeCallbacks(progressRunnable);
            if (controlCenter != null) {
                controlCenter.controlPanel.showEmptyMedia();
            }
            return;
        }
        // Callbacks arrive on the main handler, and the current metadata and state are pushed at
        // once instead of waiting for the first change.
        first.registerCallback(mediaCallback, handler);
        updateMetadata(first.getMetadata());
        updatePlaybackState(first.getPlaybackState());
        // The ticker starts only for a playing session; a paused session gets no ticks.
        if (first.getPlaybackState() != null && first.getPlaybackState().getState() == PlaybackState.STATE_PLAYING) {
            handler.post(progressRunnable);
        }
    }

    /**
     * Reading media sessions needs the app to be an enabled notification listener; until the user
     * grants that, the registration is refused and tried again when the listener connects.
     */
    private void registerSessions() {
        // Without an overlay there is nothing to update; showControlCenter calls this again once
        // it has added one.
        if (controlCenter == null) {
            return;
        }
        if (sessionsRegistered) {
            // Already registered: repaint the panel from the current controller and restart the
            // ticker, which stops by itself if nothing is playing.
            MediaController controller = mediaController;
            if (controller != null) {
                updateMetadata(controller.getMetadata());
                updatePlaybackState(controller.getPlaybackState());
                handler.post(progressRunnable);
            }
            return;
        }
        try {
            MediaSessionManager manager = (MediaSessionManager) getSystemService(Context.MEDIA_SESSION_SERVICE);
            ComponentName component = new ComponentName(this, NotificationService.class);
            manager.addOnActiveSessionsChangedListener(sessionsListener, component, handler);
            // Recorded as soon as the listener is added, so onDestroy knows to remove it.
            sessionsRegistered = true;
            // The listener reports only changes, so the sessions that are already active are read
            // once here.
            updateActiveSessions(manager.getActiveSessions(component));
        } catch (SecurityException notAListener) {
            // No notification access yet.
        }
    }
}
