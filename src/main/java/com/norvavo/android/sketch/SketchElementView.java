/*
 * Base view for drawn sketch elements; returning false from onTouchEvent lets touches pass through
 * to the views beneath it.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

public abstract class SketchElementView extends View implements SketchElement {

    public SketchElementView(Context context) {
        super(context);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
