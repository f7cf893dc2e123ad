/*
 * Measures an image view so its height follows the drawable's proportions at whatever width the
 * normal measure pass settled on.
 */
package com.gallavex.mobile.subwayapp03.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView that takes its measured width and sets its height from the image's aspect ratio.
 */
public class AspectRatioImageView extends AppCompatImageView {

    public AspectRatioImageView(Context context) {
        super(context);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AspectRatioImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal pass must run first so that getMeasuredWidth holds the width chosen from the
        // parent's spec.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Drawable drawable = getDrawable();
        // A missing drawable, or one without an intrinsic size such as a plain color that reports
        // -1, keeps the normal measurement and avoids dividing by zero.
        if (drawable != null && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            int width = getMeasuredWidth();
            // For example, width 300 with a 200x100 drawable gives 300*100/200 = 150; integer
            // division truncates, and the height spec is ignored.
            int height = width * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
            setMeasuredDimension(width, height);
        }
    }
}
