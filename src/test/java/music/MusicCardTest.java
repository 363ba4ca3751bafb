/*
 * Checks the control panel's music card against a media session built on a dynamic proxy that logs
 * transport commands. The controller is registered with the shadow MediaSessionManager before the
 * panel opens; the first test reads the card's text, button label and position, sends taps and
 * checks the exact command log, then rebuilds the panel and removes the session. The second
 * advances the main looper to see the position move.
 */
package music;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.media.session.PlaybackState;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.calrinia.galnovio.testing.PanelHarness;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.controlcenter.panel.ControlCenterView;

@RunWith(RobolectricTestRunner.class)
public class MusicCardTest {

    /** A media session's controller whose transport commands are recorded (name and arguments). */
    private static MediaController session(List<String> commands) {
        // The proxy stands in for the session's binder: play, pause, next and previous are logged
        // by name, and seekTo logs its second argument, the value the test expects as the
        // position.
        ISessionController binder = (ISessionController) Proxy.newProxyInstance(ISessionController.class.getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    String name = method.getName();
                    if (name.equals("play") || name.equals("pause") || name.equals("next") || name.equals("previous")) {
                        commands.add(name);
                    } else if (name.equals("seekTo")) {
                        commands.add("seekTo " + args[1]);
                    }
                    // A proxy that returns null for a primitive return type makes the call throw,
                    // so primitives get zero or false and everything else null.
                    Class<?> type = method.getReturnType();
                    if (type == boolean.class) return false;
                    if (type == int.class) return 0;
                    if (type == long.class) return 0L;
                    return null;
                });
        // The token wraps the proxy, so the controller's transport controls reach the log.
        return new MediaController(RuntimeEnvironment.getApplication(), new MediaSession.Token(0, binder));
    }

    @Test
    public void activeSessionShowsAndItsButtonsReachIt() {
        List<String> commands = new ArrayList<>();
        MediaController controller = session(commands);
        // Metadata and playback state are set on the controller's shadow before the card reads
        // them.
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Blue Monday")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "New Order")
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 200000L).build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 50000L, 1f).build());
        PanelHarness harness = new PanelHarness();
        MediaSessionManager sessions = (MediaSessionManager) harness.app.getSystemService(Context.MEDIA_SESSION_SERVICE);
        // Registered before the panel opens so the card finds it among the active sessions.
        shadowOf(sessions).addController(controller);

        ControlCenterView panel = harness.open();
        MusicPanelView card = panel.musicView;
        assertEquals("Blue Monday", card.titleView.getText().toString());
        assertEquals("New Order", card.artistView.getText().toString());
        // The state is playing, so the button offers Pause, and the click below sends pause.
        assertEquals("Pause", card.playButton.getText().toString());
        // Playing: the position has moved on by the time the panel took to open.
        assertEquals(50000, card.progressBar.getCurrentProgress(), 100);

        card.playButton.performClick();
        card.nextButton.performClick();
        card.previousButton.performClick();
        // A tap at the middle of the position bar seeks to the middle of the track.
        float x = card.progressBar.getWidth() / 2f;
        // A tap at half the bar's width on a 200000 ms track gives the seekTo 100000 in the log.
        long t = SystemClock.uptimeMillis();
        card.progressBar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 5, 0));
        card.progressBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, 5, 0));
        // A mostly vertical swipe that ends over the bar seeks nowhere.
        card.progressBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_DOWN, x, 0, 0));
        // The move goes 60 px down and only 10 px across, and the log ends with a single seekTo,
        // so this gesture added none.
        card.progressBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_MOVE, x + 10, 60, 0));
        card.progressBar.dispatchTouchEvent(MotionEvent.obtain(t, t + 140, MotionEvent.ACTION_UP, x + 20, 5, 0));
        assertEquals("[pause, next, previous, seekTo 100000]", commands.toString());

        // Switched off and on again from the main screen: the new panel shows the session at once.
        SharedPreferences prefs = harness.app.getSharedPreferences("sharedpreferences", 0);
        // onStartCommand is called with a null intent after each change, and the card is then
        // fetched anew from the service's control center rather than reused.
        prefs.edit().putBoolean("ena_control_center", false).commit();
        harness.service.onStartCommand(null, 0, 2);
        prefs.edit().putBoolean("ena_control_center", true).commit();
        harness.service.onStartCommand(null, 0, 3);
        card = harness.service.controlCenter.controlPanel.musicView;
        assertEquals("Blue Monday", card.titleView.getText().toString());

        // The session goes away: the card shows its placeholder.
        shadowOf(sessions).clearControllers();
        // Both the shadow's list and the service are told, the service through its session update
        // with an empty list.
        harness.service.updateActiveSessions(new ArrayList<>());
        assertEquals("Not Playing", card.titleView.getText().toString());
        // The artist text is emptied rather than left at the old artist.
        assertTrue(card.artistView.getText().length() == 0);
    }

    @Test
    public void positionMovesWhileTheSessionPlays() {
        MediaController controller = session(new ArrayList<>());
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putLong(MediaMetadata.METADATA_KEY_DURATION, 180000L).build());
        shadowOf(controller).setPlaybackState(new PlaybackState.Builder()
                .setState(PlaybackState.STATE_PLAYING, 30000L, 1f).build());
        PanelHarness harness = new PanelHarness();
        MediaSessionManager sessions = (MediaSessionManager) harness.app.getSystemService(Context.MEDIA_SESSION_SERVICE);
        shadowOf(sessions).addController(controller);
        MusicPanelView card = harness.open().musicView;

        // The bar's value before any looper time passes, within 100 ms of the state's 30000.
        long shown = card.progressBar.getCurrentProgress();
        assertEquals(30000, shown, 100);
        // Five seconds of play move it on by five seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(shown + 5000, card.progressBar.getCurrentProgress(), 10);
    }
}
