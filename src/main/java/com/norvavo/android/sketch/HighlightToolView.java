/*
 * A freehand highlight layer. It builds a smoothed path from touch points and draws it with a
 * wide, blurred grey stroke. actionDown starts a subpath, actionMove extends it with quadratic
 * curves, and isEmpty reports whether the path holds anything yet.
 */
package com.norvavo.android.sketch;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import com.norvavo.android.R;

public class HighlightToolView extends SketchElementView {
    protected Paint paint;
    protected Path path;
    private float x;
    private float y;
    private static final float TOUCH_TOLERANCE = 4;

    public HighlightToolView(Context c) {
        super(c);
        init();
    }

    private void init() {
        setDrawingCacheEnabled(false);

        // A software layer is used because BlurMaskFilter is not drawn under hardware acceleration
        // on many Android versions.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        path = new Path();

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setColor(Color.GRAY);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);

        int pixels = getResources().getDimensionPixelSize(R.dimen.applause_sketch_highlight_stroke_width);
        paint.setStrokeWidth(pixels);
        // The blur radius equals the stroke width in pixels. INNER blurs only inside the stroke's
        // outline.
        paint.setMaskFilter(new BlurMaskFilter(pixels, BlurMaskFilter.Blur.INNER));
    }

    public void clear() {
        path.reset();
        postInvalidate();
    }

    @Override
    public void actionDown(float x, float y) {
        path.moveTo(x, y);
        this.x = x;
        this.y = y;
    }

    @Override
    public void actionUp(float x, float y) {

    }

    @Override
    public void actionMove(float x, float y) {
        float dx = Math.abs(x - this.x);
        float dy = Math.abs(y - this.y);
        // Moves under TOUCH_TOLERANCE on both axes are dropped so jitter adds no segments. For
        // example, from (10,10) a move to (12,13) is ignored, while a move to (15,11) adds a
        // curve.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            // The previous point is the control point and the midpoint is the end point, so
            // consecutive segments join smoothly. For example, previous (10,10) and touch (20,14)
            // give a curve ending at (15,12).
            path.quadTo(this.x, this.y, (x + this.x) / 2, (y + this.y) / 2);
            this.x = x;
            this.y = y;
        }
    }

    @Override
    public void draw(Canvas c) {
        super.draw(c);

        // Skip drawing the path in the layout editor
        if (isInEditMode()) return;

        // The path is drawn after super.draw, so it sits on top of anything the base view paints.
        c.drawPath(path, paint);
    }

    @Override
    public boolean isEmpty() {
        return path.isEmpty();
    }
}
