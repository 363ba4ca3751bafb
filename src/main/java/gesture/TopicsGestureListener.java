/*
 * Turns GestureDetector callbacks into panel actions, and the constructor that is used picks the
 * mode. Both modes keep their running state on the shared SwipeTouchListener. In mode 0,
 * swipe.accumulated sums the inward travel, and swipe.moved is set once the panel opens, so later
 * events of the same gesture return early. In mode 1, the first scroll fixes swipe.state, and
 * swipe.dragging is set so that a later tap up is ignored. Every callback returns true.
 */
package gesture;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.calrinia.galnovio.service.NotificationService;

/**
 * The gestures of a SwipeTouchListener. Mode 0 (the edge handle): a swipe from the handle towards
 * the middle of the screen opens the panel; the distance needed shrinks as the sensitivity grows.
 * Mode 1 (the panel): a vertical drag is handed to the host, which follows the finger, and a tap
 * goes to the host too.
 */
public final class TopicsGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final SwipeTouchListener swipe;
    public final NotificationService service;
    public final int openDistance;
    public final int mode;

    public TopicsGestureListener(SwipeTouchListener swipe, NotificationService service, int sensitivity) {
        this.mode = 0;
        this.swipe = swipe;
        this.service = service;
        // Example: xdpi 320 and sensitivity 2 give 320 / 4 / 2 = 40 px. A sensitivity of 0 or
        // below counts as 1, so the divisor is never zero.
        Context context = service;
        // A quarter of an inch at sensitivity 1, half of that at 2, and so on.
        this.openDistance = (int) (context.getResources().getDisplayMetrics().xdpi / 4 / Math.max(1, sensitivity));
    }

    /**
     * Mode 1 keeps no service and a distance of 0, and the mode-0 branches that read them never
     * run in this mode.
     */
    public TopicsGestureListener(SwipeTouchListener swipe) {
        this.mode = 1;
        this.swipe = swipe;
        this.service = null;
        this.openDistance = 0;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Reports the down as handled, which keeps the later moves of the gesture arriving when
        // that result is passed back to the view.
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        SwipeTouchListener swipe = this.swipe;
        if (this.mode == 0) {
            ControlOverlay overlay = this.service.controlCenter;
            // The rest of the gesture is ignored when there is no overlay, or once open has set
            // moved.
            if (overlay == null || swipe.moved) {
                return true;
            }
            // Travel towards the middle of the screen: up from the bottom edge, right from the
            // left edge and left from the right edge.
            int edge = overlay.handleOrientation();
            float inward = edge == 3 ? swipe.deltaX : edge == 4 ? -swipe.deltaX : -swipe.deltaY;
            // Outward travel subtracts from the total, so a finger that wanders back must cover
            // that ground again before the panel opens.
            swipe.accumulated += inward;
            if (swipe.accumulated >= this.openDistance) {
                open(overlay);
            }
            return true;
        }
        // The axis is chosen once per gesture, by the larger delta of the first scroll, and a tie
        // goes vertical.
        if (swipe.state == null || swipe.state == SwipeDirection.NULL) {
            swipe.state = Math.abs(distanceX) > Math.abs(distanceY) ? SwipeDirection.HORIZONTAL : SwipeDirection.VERTICAL;
        }
        // Vertical drags mostly turn the panel's pages (the pager takes them over); a sideways
        // drag moves the panel itself.
        boolean horizontal = swipe.state == SwipeDirection.HORIZONTAL;
        swipe.dragging = true;
        // The same running total is handed to the host as the drag distance along the locked axis.
        swipe.accumulated += horizontal ? swipe.deltaX : swipe.deltaY;
        ((GestureHost) swipe.listener).onDrag(swipe.accumulated, horizontal);
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (this.mode == 0) {
            ControlOverlay overlay = this.service.controlCenter;
            // A fling opens the panel with any positive inward total, even one below openDistance:
            // 10 px of inward travel followed by a fling is enough.
            if (overlay != null && !this.swipe.moved && this.swipe.accumulated > 0) {
                open(overlay);
            }
        }
        return true;
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        // A tap is dropped once any drag has happened in the gesture.
        if (this.mode == 1 && !this.swipe.dragging) {
            ((GestureHost) this.swipe.listener).onTap();
        }
        return true;
    }

    private void open(ControlOverlay overlay) {
        // moved is set before expanding, so later scroll and fling calls in the same gesture don't
        // open the panel again.
        this.swipe.moved = true;
        overlay.expandPanel();
    }
}
