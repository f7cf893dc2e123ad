/*
 * A text-entry sketch element: a red EditText whose text size comes from the highlight stroke
 * width dimension. It is placed where the first touch lands.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.norvavo.android.R;

public class TextToolView extends EditText implements SketchElement {

    boolean wasActionDown = false;
    
    public TextToolView(Context context) {
        super(context);
        Resources resources = getResources();
        int textSize = resources.getDimensionPixelSize(
                R.dimen.applause_sketch_highlight_stroke_width);
        setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        setTextColor(Color.RED);
    }

    @Override
    public void actionDown(float x, float y) {
        // Only the first actionDown positions the view; later touches leave it where it is. The
        // cast requires a parent whose layout params are MarginLayoutParams.
        if (wasActionDown) return;
        wasActionDown = true;
        ViewGroup.MarginLayoutParams layoutParams =
                (ViewGroup.MarginLayoutParams) getLayoutParams();
        layoutParams.leftMargin = (int) x;
        layoutParams.topMargin = (int) y;
        setLayoutParams(layoutParams);
    }

    @Override
    public void actionMove(float x, float y) {
    }

    @Override
    public void actionUp(float x, float y) {
    }

    @Override
    public boolean isEmpty() {
        // Text counts as empty only when it has no characters; text made only of whitespace is not
        // empty.
        return TextUtils.isEmpty(getText().toString());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return false;
    }
}
