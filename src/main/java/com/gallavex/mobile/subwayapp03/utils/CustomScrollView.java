/*
 * A nested scroll view that lets a gesture detector decide first whether to take touch events away
 * from its children.
 */
package com.gallavex.mobile.subwayapp03.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.view.GestureDetectorCompat;
import androidx.core.widget.NestedScrollView;

import app.util.VerticalScrollDetector;

public class CustomScrollView extends NestedScrollView {
    public Context context;
    public GestureDetectorCompat touchHandler = new GestureDetectorCompat(context, new VerticalScrollDetector());

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (touchHandler.onTouchEvent(ev)) {
            return true;
        } else {
            // When the detector declines, the same event is fed to it a second time, and it is
            // intercepted only if both the scroll view and that second call return true.
            return super.onInterceptTouchEvent(ev) && touchHandler.onTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Touch handling itself is left to the scroll view unchanged.
        return super.onTouchEvent(ev);
    }
}
