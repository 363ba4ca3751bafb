/*
 * Nested scroll view whose interception of child touches can be switched off, letting children
 * handle drags the view would otherwise take as scrolls.
 */
package com.calrinia.galnovio.controlcenter.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;

public class CustomScrollView extends NestedScrollView {

    public boolean touchEnabled = true;

    public CustomScrollView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Stores the argument directly: true keeps normal interception, false stops it.
     */
    public void setTouchDis(boolean touchDis) {
        this.touchEnabled = touchDis;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!touchEnabled) { // touch disabled: never intercept, children keep the events
            return false;
        } else { // touch enabled: normal interception
            return super.onInterceptTouchEvent(ev);
        }
    }
}
