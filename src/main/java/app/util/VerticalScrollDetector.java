package app.util;

import android.view.GestureDetector;
import android.view.MotionEvent;

// Claims a scroll only when it is mainly vertical
public class VerticalScrollDetector extends GestureDetector.SimpleOnGestureListener {


    public VerticalScrollDetector() {
        super();
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // Claims the gesture only when vertical movement exceeds horizontal movement. Equal
        // distances are not claimed.
        return Math.abs(distanceY) > Math.abs(distanceX);
    }

}
