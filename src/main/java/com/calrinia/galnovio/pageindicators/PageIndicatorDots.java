/*
 * Custom view that draws its own dots. onDraw and onTouchEvent share the geometry from step and
 * startX, so a tap maps to the dot drawn under it. Count, selection and showAlways are public
 * fields: the setters trigger a redraw, but writing a field directly needs an invalidate call
 * before the change shows.
 */
package com.calrinia.galnovio.pageindicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A row of dots, one per page, the selected one opaque. With showAlways false a single page shows
 * no dot. A tap on a dot tells the listener its index.
 */
public class PageIndicatorDots extends View {
    /** Told the index of a tapped dot. */
    public interface Listener {
        void onMarkerClick(int index);
    }

    public boolean showAlways;
    public int markersCount;
    public int selection;
    public Listener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PageIndicatorDots(Context context) {
        this(context, null);
    }

    public PageIndicatorDots(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setMarkersCount(int count) {
        this.markersCount = count;
        if (selection >= count) {
            // Keeps the selection inside the new range. Shrinking from 5 dots to 3 with selection
            // 4 moves it to 2, and a count of 0 sets it to 0.
            selection = Math.max(0, count - 1);
        }
        invalidate();
    }

    public void setSelection(int index) {
        this.selection = index;
        invalidate();
    }

    private float step() {
        // Dot centres are two view heights apart, for example 24 px in a 12 px tall view.
        return getHeight() * 2f;
    }

    private float startX() {
        // Centres the row. Width 200, step 24 and 3 dots give (200 - 48) / 2 = 76, so the dots sit
        // at 76, 100 and 124.
        return (getWidth() - step() * (markersCount - 1)) / 2f;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (markersCount == 0 || (markersCount == 1 && !showAlways)) {
            return;
        }
        // The radius is a third of the height. With centres two heights apart, neighbouring dots
        // always leave a gap.
        float radius = getHeight() / 3f;
        for (int i = 0; i < markersCount; i++) {
            paint.setColor(i == selection ? Color.WHITE : Color.argb(90, 255, 255, 255));
            canvas.drawCircle(startX() + i * step(), getHeight() / 2f, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && markersCount > 0 && listener != null) {
            // Rounds to the nearest centre. With the numbers above, a tap at x 110 gives (110 -
            // 76) / 24 ≈ 1.42, which is index 1.
            int index = Math.round((event.getX() - startX()) / step());
            if (index >= 0 && index < markersCount) {
                listener.onMarkerClick(index);
            }
        }
        // Returning true for every event, including ACTION_DOWN, is what lets the later ACTION_UP
        // reach this view.
        return true;
    }
}
