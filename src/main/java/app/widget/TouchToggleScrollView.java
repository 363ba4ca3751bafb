/*
 * A horizontal scroll view that intercepts touches only while touchEnabled is true; otherwise
 * events pass on to its children.
 */
package app.widget;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.HorizontalScrollView;

public final class TouchToggleScrollView extends HorizontalScrollView {

    /**
     * Starts false, so interception stays off until setTouchDis(true) is called.
     */
    public boolean touchEnabled;

    public TouchToggleScrollView(Context context) {
        super(context);
    }

    @Override
    public final boolean onInterceptTouchEvent(final MotionEvent e) {
        if (!this.touchEnabled) {
            return false;
        } else {
            return super.onInterceptTouchEvent(e);
        }
    }

    public void setTouchDis(final boolean touchEnabled) {
        this.touchEnabled = touchEnabled;
    }
}
