package com.gallavex.mobile.subwayapp03.ui.common;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * An extension to RecyclerView which restricts the heights.
 * The maximum height in px is set using {@link #setMaxHeight(int)}
 */
public class MaxHeightRestrictedRecyclerView extends RecyclerView {

    public int maxHeight;

    public MaxHeightRestrictedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {
        // The incoming height spec is always ignored. A maxHeight of 0, the default before
        // setMaxHeight is called, measures the list to zero height.
        heightSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, heightSpec);

    }

    public int getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(int maxHeight) {
        this.maxHeight = maxHeight;
    }
}
