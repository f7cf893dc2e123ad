/*
 * A RelativeLayout with the three standard view constructors and no behaviour of its own, so it
 * can be named in XML layouts or created in code.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SketchVideoLayout extends RelativeLayout {

    public SketchVideoLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SketchVideoLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SketchVideoLayout(Context context) {
        super(context);
    }
}
