/*
 * Adds a line under the rows of a RecyclerView. The constructor reads the theme's divider drawable
 * once, getItemOffsets reserves the drawable's intrinsic height below every row, and onDraw paints
 * the drawable into that gap. When the theme has no such attribute, divider stays null, and then
 * both methods add no gap and draw nothing.
 */
package decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider (android:listDivider) under every row of a vertical list but the
 * last, and leaves room for it.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    public final Drawable divider;

    public DividerItemDecoration(Context context) {
        // The typed array is recycled right after its single read, so the drawable is taken out of
        // it first.
        TypedArray attributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        this.divider = attributes.getDrawable(0);
        attributes.recycle();
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        int childCount = parent.getChildCount();
        // The loop stops at childCount - 1, so the last attached child gets no line. For example,
        // with 5 rows on screen, 4 dividers are drawn. The index counts attached views, not
        // adapter positions.
        for (int i = 0; i < childCount - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The top is the child's bottom edge plus its bottom margin, so the divider sits in
            // the space that getItemOffsets reserved.
            int top = child.getBottom() + params.bottomMargin;
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(canvas);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        outRect.set(0, 0, 0, divider.getIntrinsicHeight());
    }
}
