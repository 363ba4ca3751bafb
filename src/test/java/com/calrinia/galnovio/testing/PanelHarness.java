/*
 * Drives the control center overlay end to end under Robolectric. open() saves the settings the
 * service reads, starts NotificationService and takes the first view added to the window manager
 * as the edge handle. It then swipes that handle and sizes the panel to the display. swipeOpen()
 * and tap() feed synthetic touch streams and then run the main looper, so posted work settles
 * before assertions. The fields hold what open() found, so swipeOpen() needs open() first, and
 * later calls reuse the same service and handle.
 */
package com.calrinia.galnovio.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.calrinia.galnovio.service.NotificationService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.controlcenter.panel.ControlCenterView;

/** Starts the control center as the main screen's toggle does, opens its panel and taps its views. */
public final class PanelHarness {
    public final Application app = RuntimeEnvironment.getApplication();
    public NotificationService service;
    public ControlCenterView panel;

    /**
     * Must be set by open() before swipeOpen() runs, since every touch of the swipe is dispatched
     * to it.
     */
    public View handle;

    /** Enables the control center, starts it as the main screen's toggle does and swipes its handle. */
    public ControlCenterView open() {
        // Written with commit(), not apply(), so the values are stored before the service is
        // created below.
        app.getSharedPreferences("sharedpreferences", 0).edit().putBoolean("ena_control_center", true)
                .putInt("orientation_view", 4).putInt("anim_mode", 0).commit();
        Intent intent = new Intent(app, NotificationService.class).putExtra("data_id_notification", 11);
        // The service is created, then given one start command with startId 1; tests that restart
        // it pass higher startIds to onStartCommand themselves.
        service = Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1).get();
        idle();
        WindowManager wm = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Index 0: the handle is taken to be the first window view the service added.
        handle = ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews().get(0);
        swipeOpen();
        panel = service.controlCenter.controlPanel;
        int w = app.getResources().getDisplayMetrics().widthPixels;
        int h = app.getResources().getDisplayMetrics().heightPixels;
        // The panel is measured exactly at the display size and laid out at the origin so its
        // children have real sizes and positions. tap() aims at child centres from
        // getWidth()/getHeight(), which stay 0 without this step.
        panel.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        panel.layout(0, 0, w, h);
        return panel;
    }

    /** The user's pull from the edge handle. */
    public void swipeOpen() {
        idle();
        long t = SystemClock.uptimeMillis();
        // Down at x=20, then five moves 16 ms apart, each 64 px further left (-44, -108, -172,
        // -236, -300), then up at -300 after 100 ms: a 320 px leftward pull.
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 20, 100, 0));
        for (int i = 1; i <= 5; i++) {
            handle.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, 20 - 64 * i, 100, 0));
        }
        handle.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, -300, 100, 0));
        idle();
        // The check comes only after the looper has run whatever the gesture posted.
        if (!service.isWindowShown()) {
            throw new AssertionError("the swipe did not open the panel");
        }
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A finger down and up on child, delivered to host (child's parent or the child itself). */
    public static void tap(View host, View child) {
        float x = child.getWidth() / 2f;
        float y = child.getHeight() / 2f;
        // Adds each view's offset from child up to, but not including, host, which turns child's
        // centre into host coordinates. For example, a 100×40 child at (30, 200) directly inside
        // host gives (80, 220). host must be child or one of its ancestors. When host is child the
        // loop does not run, and the centre stays in child's own frame.
        for (View v = child; v != host; v = (View) v.getParent()) {
            x += v.getX();
            y += v.getY();
        }
        long t = SystemClock.uptimeMillis();
        host.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        host.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }
}
