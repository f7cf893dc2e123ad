package com.gallavex.mobile.subwayapp03.ui.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.GridView;

/**
 * A grid view that can measure itself at the full height of its content.
 * Optional expanded flag to report if the grid item has been expanded or not.
 */
public class ExpandableHeightGridView extends GridView {

    public boolean expanded = false;

    public ExpandableHeightGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // When expanded, the grid measures itself at full content height so every row is shown,
        // for example inside a scroll view.
        if (isExpanded()) {
            // Measure with the largest possible AT_MOST height so every row is laid out,
            // then fix the layout height to the measured height
            int px = (1 << 24) - 1;

            int expandSpec = MeasureSpec.makeMeasureSpec(px, MeasureSpec.AT_MOST);
            super.onMeasure(widthMeasureSpec, expandSpec);
            ViewGroup.LayoutParams params = getLayoutParams();
            // Writes to the layout params, so the view must already be attached to a parent that
            // set them.
            params.height = getMeasuredHeight();
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
