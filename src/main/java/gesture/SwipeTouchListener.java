/*
 * Tracks a finger on a view, records raw screen deltas and passes every event to a GestureDetector
 * built around TopicsGestureListener. The constructor that ran fixes mode, and mode decides the
 * rest. Mode 0 reads a sensitivity from preferences and always consumes events. Mode 1 uses a
 * fixed threshold, returns the detector's verdict and reacts to a cancelled gesture. In both
 * modes, lifting a finger schedules hideTask after 100 ms, and the next finger down cancels it and
 * resets the drag state.
 */
package gesture;

import android.content.Context;
import android.os.Handler;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.calrinia.galnovio.service.NotificationService;

import app.controlcenter.panel.ControlListener;
import app.receiver.DelayedTask;
import app.widget.TouchTarget;

public final class SwipeTouchListener
implements View.OnTouchListener {
    /**
     * Holds the TouchTarget in mode 0 or the GestureHost in mode 1; onTouch casts it to
     * GestureHost only in mode 1.
     */
    public final Object listener;
    public Enum state;
    public float lastX;
    public float lastY;
    public boolean moved;
    public final GestureDetector gestureDetector;
    public final Handler handler;
    public final DelayedTask hideTask;

    /**
     * Only the mode-1 constructor sets this, to 50; in mode 0 it stays 0.
     */
    public int threshold;
    public boolean dragging;
    public float accumulated;
    /**
     * deltaX and deltaY hold the displacement between the last two move events, in raw screen
     * pixels.
     */
    public float deltaX;
    public float deltaY;
    /**
     * Either 0 or 1, fixed by the constructor; onTouch branches on it first.
     */
    public final int mode;

    public SwipeTouchListener(NotificationService viewHolder, TouchTarget controlPanelView) {
        this.mode = 0;
        this.hideTask = new DelayedTask(this, 14);
        Context context = viewHolder;
        int defaultValue = 1;
        // The sensitivity is read once, from key sensitive_value with 1 as the default, so a later
        // change to the preference needs a new listener.
        int value = context.getSharedPreferences("sharedpreferences", 0).getInt("sensitive_value", defaultValue);
        this.gestureDetector = new GestureDetector(viewHolder, new TopicsGestureListener(this, viewHolder, value));
        this.listener = controlPanelView;
        this.handler = new Handler();
    }

    public SwipeTouchListener(Context context, GestureHost listener) {
        this.mode = 1;
        this.hideTask = new DelayedTask(this, 15);
        this.threshold = 50;
        this.gestureDetector = new GestureDetector(context, new TopicsGestureListener(this));
        this.listener = listener;
        this.handler = new Handler();
    }

    public final boolean onTouch(View view, MotionEvent motionEvent) {
        Object object = this.gestureDetector;
        Handler handler = this.handler;
        int n = this.mode;
        DelayedTask delayedTask = this.hideTask;
        switch (n) {
            case 0: {
                n = motionEvent.getAction();
                // Actions are MotionEvent codes: 0 is down, 1 is up and 2 is move. In mode 0 a
                // cancel reaches only the detector.
                if (n != 0) {
                    if (n != 1) {
                        if (n == 2) {
                            // Raw coordinates are relative to the screen, so the delta stays
                            // correct even if the view moves during the drag; for example, raw x
                            // going from 100 to 130 gives deltaX 30.
                            this.deltaX = motionEvent.getRawX() - this.lastX;
                            this.deltaY = motionEvent.getRawY() - this.lastY;
                            this.lastX = motionEvent.getRawX();
                            this.lastY = motionEvent.getRawY();
                        }
                    } else {
                        // Hiding waits 100 ms, so a quick new touch can still cancel it in the
                        // down branch.
                        handler.postDelayed(delayedTask, 100L);
                    }
                } else {
                    this.moved = false;
                    handler.removeCallbacks(delayedTask);
                    this.lastX = motionEvent.getRawX();
                    this.lastY = motionEvent.getRawY();
                    this.dragging = false;
                    this.accumulated = 0.0f;
                }
                ((GestureDetector)object).onTouchEvent(motionEvent);
                // Mode 0 consumes every event, whatever the detector returns.
                return true;
            }
        }
        // Mode 1 repeats the down, up and move handling of mode 0 and adds cancel, code 3.
        n = motionEvent.getAction();
        if (n != 0) {
            if (n != 1) {
                if (n != 2) {
                    if (n == 3) {
                        GestureHost host = (GestureHost)this.listener;
                        if (host != null) {
                            // The host is treated as a ControlListener. Its mode 0 dismisses; any
                            // other mode expands the target overlay unless isEnabled is already
                            // set.
                            ControlListener controlListener = (ControlListener)host;
                            switch (controlListener.mode) {
                                case 0: {
                                    controlListener.dismiss();
                                    break;
                                }
                                default: {
                                    ControlOverlay controlOverlay = (ControlOverlay)controlListener.target;
                                    if (!controlOverlay.isEnabled) {
                                        controlOverlay.expandPanel();
                                    }
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    this.deltaX = motionEvent.getRawX() - this.lastX;
                    this.deltaY = motionEvent.getRawY() - this.lastY;
                    this.lastX = motionEvent.getRawX();
                    this.lastY = motionEvent.getRawY();
                }
            } else {
                handler.postDelayed(delayedTask, 100L);
            }
        } else {
            this.moved = false;
            handler.removeCallbacks(delayedTask);
            this.lastX = motionEvent.getRawX();
            this.lastY = motionEvent.getRawY();
            this.dragging = false;
            this.accumulated = 0.0f;
        }
        // The view receives false whenever the detector does not use the event.
        return ((GestureDetector)object).onTouchEvent(motionEvent);
    }
}
