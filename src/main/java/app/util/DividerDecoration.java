/*
 * Draws a drawable divider below each visible RecyclerView child except the last, spanning the
 * parent's width inside its left and right padding.
 */
package app.util;

import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView.ItemDecoration implementation which makes it easy to add dividers between each view
 * item.
 */
public class DividerDecoration extends RecyclerView.ItemDecoration {

    public Drawable divider;

    /**
     * Creates a divider decoration using the drawable to render
     */
    public DividerDecoration(Drawable divider) {
        this.divider = divider;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        // Stopping at childCount - 2 skips the last child. With 3 children, dividers go under
        // children 0 and 1; with 0 or 1 children, none are drawn.
        for (int i = 0; i <= childCount - 2; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The divider starts just below the child's bottom margin and is as tall as the
            // drawable's intrinsic height. onDraw paints before the items, and no offsets are
            // reserved, so the divider fills space that is already below the child.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
