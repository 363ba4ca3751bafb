/*
 * Vertical pager built on the horizontal ViewPager: each touch event has its x and y swapped
 * before the parent logic sees it, and the attribute constructor installs a
 * VerticalPageTransformer with overscroll glow turned off. Setting touchLocked stops it
 * intercepting touches.
 */
package com.calrinia.galnovio.controlcenter.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import transformer.VerticalPageTransformer;

public class VerticalViewPager extends ViewPager {
    public boolean touchLocked = false;
    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        setPageTransformer(true, new VerticalPageTransformer());
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override // ViewPager
    public final boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (this.touchLocked) {
            return false;
        }
        // Events whose action index is out of range, or that make the parent throw, are neither
        // intercepted nor consumed.
        try {
            int actionIndex = motionEvent.getActionIndex();
            if (actionIndex >= 0 && actionIndex < motionEvent.getPointerCount()) {
                // swap x and y so the horizontal pager logic scrolls vertically, then swap back
                motionEvent.setLocation(motionEvent.getY(), motionEvent.getX());
                boolean onInterceptTouchEvent = super.onInterceptTouchEvent(motionEvent);
                // Swapping back restores the original coordinates, because a child that receives
                // this event when it is not intercepted must see real positions.
                motionEvent.setLocation(motionEvent.getY(), motionEvent.getX());
                return onInterceptTouchEvent;
            }
        } catch (Exception unused) {
        }
        return false;
    }

    @Override // ViewPager
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        try {
            int actionIndex = motionEvent.getActionIndex();
            if (actionIndex >= 0 && actionIndex < motionEvent.getPointerCount()) {
                motionEvent.setLocation(motionEvent.getY(), motionEvent.getX());
                return super.onTouchEvent(motionEvent);
            }
        } catch (Exception unused) {
        }
        return false;
    }
}
