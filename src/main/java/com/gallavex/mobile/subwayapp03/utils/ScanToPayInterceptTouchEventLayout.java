/*
 * A linear layout that reports touches reaching it to an optional listener but never consumes
 * them.
 */
package com.gallavex.mobile.subwayapp03.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class ScanToPayInterceptTouchEventLayout extends LinearLayout {
    public TouchListener listener;

    public ScanToPayInterceptTouchEventLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Only touches that no child consumed arrive here, and with no listener set they are
        // ignored.
        if(listener != null) {
            listener.onTouch();
        }
        // Returning false means this view does not take the gesture, so after a down event it gets
        // no further events from that gesture.
        return false;
    }

    @Override
    public boolean onHoverEvent(MotionEvent event) {
        // Hover events are reported as unhandled and are not passed to the listener.
        return false;
    }

    public void setListener(TouchListener listener) {
        this.listener = listener;
    }

    public interface TouchListener {
        void onTouch();
    }
}
